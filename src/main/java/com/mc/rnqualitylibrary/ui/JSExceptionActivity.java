/*
 * Shows the most recent JS exception cached by ExceptionHandler next to the network record cached
 * by NetworkManager. The user can delete both caches or save a JPEG screenshot of the scrollable
 * content. onCreate binds the views, wires the delete and screenshot click handlers, then calls
 * initData to fill the cause text and the Request and Response blocks. A screenshot goes through
 * checkPermission, then getScrollViewBitmap, then saveBitmap. The screenshot field holds the
 * bitmap between capture and save, and saveBitmap sets it back to null when it ends.
 */
package com.mc.rnqualitylibrary.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.mc.rnqualitylibrary.R;
import com.mc.rnqualitylibrary.bean.JSExceptionBean;
import com.mc.rnqualitylibrary.bean.NetworkRecord;
import com.mc.rnqualitylibrary.exception.ExceptionHandler;
import com.mc.rnqualitylibrary.monitor.network.NetworkManager;
import com.mc.rnqualitylibrary.ui.widget.CopyableBlock;
import com.mc.rnqualitylibrary.ui.widget.HeaderBar;
import com.mc.rnqualitylibrary.utils.LogHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JSExceptionActivity extends AppCompatActivity {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so that only the
     * result of this storage request triggers a capture.
     */
    private static final int REQUEST_CODE_PERMISSION = 1358;

    private ScrollView svContainer;
    private TextView tvCause;
    private CopyableBlock reqBlock;
    private CopyableBlock respBlock;
    /**
     * Set just before saving and reset to null in saveBitmap's finally block, whether the save
     * succeeded or threw.
     */
    private Bitmap screenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_exception);
        svContainer = findViewById(R.id.sv_container);
        HeaderBar headerBar = findViewById(R.id.header_bar);
        headerBar.setTitle("错误信息概述");
        TextView tvDel = findViewById(R.id.tv_del);
        tvCause = findViewById(R.id.tv_cause);
        TextView tvScreenshot = findViewById(R.id.tv_screenshot);
        reqBlock = findViewById(R.id.block_req_body);
        respBlock = findViewById(R.id.block_resp_body);
        reqBlock.setTitle("Request");
        respBlock.setTitle("Response");
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both caches are cleared together. A later visit then finds no exception, and
                // initData returns early, leaving the placeholder cause text.
                ExceptionHandler.getInstance().clearRecentJsException();
                NetworkManager.get().clearCachedRecord();
                Toast.makeText(JSExceptionActivity.this, "删除缓存的异常数据成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        tvScreenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If storage permission is already held, the view is captured here on the UI thread
                // and saved on a new thread. If it has to be requested, capture runs later in
                // onRequestPermissionsResult instead.
                checkPermission(new OnPermissionCheckedListener() {
                    @Override
                    public void onGranted() {
                        screenshot = getScrollViewBitmap(svContainer);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                saveBitmap(screenshot);
                            }
                        }).start();
                    }
                });
            }
        });
        // Placeholder that stays on screen when initData finds no cached exception and returns
        // before setting the cause.
        tvCause.setText("暂无");
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission is requested. An empty
        // results array, as when the request is cancelled, skips the capture.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // On this path, capture and save both run on the thread that delivers the permission
            // result.
            screenshot = getScrollViewBitmap(svContainer);
            saveBitmap(screenshot);
        }
    }

    /**
     * When the permission is missing, the listener is not called here. The work resumes in
     * onRequestPermissionsResult only if the user grants it.
     */
    private void checkPermission(OnPermissionCheckedListener listener) {
        if (ActivityCompat.checkSelfPermission(JSExceptionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(JSExceptionActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_PERMISSION);
        } else {
            listener.onGranted();
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // The millisecond timestamp gives each save a new name, so the exists check below normally
        // finds no file.
        String fileName = "Screenshot" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
        try {
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(imageFile));
            // JPEG quality is 10 on the 0 to 100 scale, so the saved file is small and heavily
            // compressed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10,
                    bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            String[] paths = {imageFile.getAbsolutePath()};
            String[] mimeTypes = {"image/jpeg"};
            // Registers the file with the media scanner so gallery apps can list it. The
            // completion callback may run off the main thread, so the Toast is posted to the main
            // looper.
            MediaScannerConnection.scanFile(JSExceptionActivity.this, paths, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JSExceptionActivity.this, "保存截图至本地成功！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } catch (IOException e) {
            // A failure to create or write the file is only printed. No Toast appears, and the
            // finally block still clears screenshot.
            e.printStackTrace();
        } finally {
            screenshot = null;
        }
    }

    private void initData() {
        // When no exception is cached, the request and response blocks are never filled.
        JSExceptionBean exceptionInfo = ExceptionHandler.getInstance().getRecentJsException();
        if (exceptionInfo == null) {
            LogHelper.d("JSExceptionActivity", "读取缓存的 JS 异常失败");
            return;
        }
        tvCause.setText(exceptionInfo.getCause());
        NetworkRecord record = NetworkManager.get().getCachedRecord();
        // Empty defaults cover a missing record or request. In that case the Request block shows
        // only the blank-line separator.
        String url = "";
        String postData = "";
        if (record != null && record.mRequest != null) {
            url = record.mRequest.url;
            postData = record.mRequest.postData;
        }
        String resp = "";
        if (record != null && record.mResponseBody != null) {
            resp = record.mResponseBody;
        }
        // The request text is the URL, a blank line, then the post data. For url "u" and postData
        // "p" this gives "u\n\np".
        reqBlock.setContent(url + "\n\n" + postData);
        respBlock.setContent(resp);
    }

    /**
     * The height is the sum of the children's laid-out heights rather than the visible ScrollView
     * height, so content scrolled out of view is drawn too. This must run after layout: a zero
     * width or zero total height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap getScrollViewBitmap(ScrollView scrollView){
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Callback that checkPermission invokes only when the storage permission is already held.
     */
    interface OnPermissionCheckedListener {
        void onGranted();
    }
}
