/*
 * Handles file-input requests from the TBS SDK WebView by letting the user take a photo or pick
 * one from the gallery, then returning a file Uri to the page. onShowFileChooser stores an array
 * callback and each openFileChooser overload stores a single-Uri callback. Each then checks the
 * camera permission and opens a dialog through openFileChooserImpl. takePhoto and selectPhoto
 * start activities with TAKE_PHOTO or SELECT_PHOTO, and the host Activity has to forward its own
 * onActivityResult here. That method sends the Uri to whichever stored callback is set and clears
 * it. Cancelling the dialog or getting a non-OK result answers both callbacks with null.
 */
package com.telbevik.loginlibrary.widgets;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 主要解决tbsSdk提供的webView中文件上传的问题
 */

public class BaseWebChromeClient extends WebChromeClient {

    /**
     * These request codes come back through the host's onActivityResult, whose switch here tells
     * the camera case from the gallery case.
     */
    public static final int TAKE_PHOTO = 201;
    public static final int SELECT_PHOTO = 202;
    private Context mContext;
    /**
     * Callback for the single-Uri openFileChooser path. Every overload sets it, and it is cleared
     * once a Uri or null has been delivered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private String[] IMAGE_PROJECTION = { MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
    /**
     * The context is later cast to Activity for permission requests and startActivityForResult, so
     * it has to be an Activity.
     */
    public BaseWebChromeClient(Context context) {
        this.mContext = context;
    }

    private static final String TAG = "BaseWebChromeClient";

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }


    /**
     * Array-style callback from onShowFileChooser; it receives a one-element array holding the
     * chosen Uri.
     */
    public ValueCallback<Uri[]> mUploadCallback;
    //复写WebCHrome类来处理上传图片
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        // The callback is stored before anything else so that onActivityResult or the cancel
        // listener can answer it later.
        mUploadCallback = filePathCallback;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//动态请求权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing, this call only requests it with code 512 and
                // opens no dialog; the stored callback stays pending.
                ActivityCompat.requestPermissions((Activity)mContext, new String[]{Manifest.permission.CAMERA}, 512);

            } else {
                openFileChooserImpl();
            }
        } else {
            openFileChooserImpl();
        }

        // Returning true tells the WebView that the request has been taken over and that the
        // stored callback will be invoked.
        return true;
    }


    /**
     * 覆盖系统方法,方便加载内部实现
     *
     * @param valueCallback ValueCallback<Uri>,回调Uri对象
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        mUploadMessage = valueCallback;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//动态请求权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity)mContext, new String[]{Manifest.permission.CAMERA}, 512);

            } else {
                openFileChooserImpl();
            }
        } else {
            openFileChooserImpl();
        }
    }

    /**
     * 覆盖系统方法,方便加载内部实现
     *
     * @param valueCallback ValueCallback<Uri>,回调Uri对象
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        mUploadMessage = valueCallback;
        // Passes on to the one-argument overload and ignores acceptType, so the same
        // camera-or-gallery dialog appears for any accept type.
        this.openFileChooser(valueCallback);
    }


    /**
     * 覆盖系统方法,方便加载内部实现
     *
     * @param valueCallback ValueCallback<Uri>,回调Uri对象
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        mUploadMessage = valueCallback;
        // Passes down the overload chain; capture is ignored, just as acceptType is.
        this.openFileChooser(valueCallback, acceptType);
    }

    /**
     * 该方法处理选择图库或者拍照返回的图片uri地址
     *
     * @param requestCode    请求Code
     * @param resultCode     返回状态Code
     * @param data           data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Uri uri = null;

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case SELECT_PHOTO:
                    if(data != null) {
                        uri = data.getData();
                        if(uri != null) {
                            // The picked content Uri is copied into a cache subfolder of the app's
                            // external Pictures directory, so that a plain file Uri can be handed
                            // to the page.
                            File dst = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+File.separator+"cache");
                            if (!dst.exists()) {
                                dst.mkdir();
                            }
                            // The copy is named after the current time in milliseconds with a .jpg
                            // suffix, which keeps repeated picks from overwriting one another.
                            File file = new File(dst.getAbsolutePath(),System.currentTimeMillis()+".jpg");

                            String path = null;
                            try {
                                //通过描述获得文件
                                ParcelFileDescriptor parcelFileDescriptor = mContext.getContentResolver().openFileDescriptor(uri, "r");
                                if(parcelFileDescriptor != null) {
                                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                                    if(fileDescriptor != null) {
                                        FileInputStream fis = new FileInputStream(fileDescriptor);
                                        BufferedInputStream bis = new BufferedInputStream(fis);
                                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                        byte[] buffer = new byte[1024];
                                        int len = 0;
                                        // Copies in 1024-byte chunks until read returns -1 at the
                                        // end of the stream.
                                        while ((len = bis.read(buffer))!=-1) {
                                            bos.write(buffer, 0, len);
                                        }
                                        bos.flush();
                                        bos.close();
                                        bis.close();
                                    }
                                    parcelFileDescriptor.close();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // path is built from an absolute directory plus a file name, so it is
                            // not empty here.
                            path = file.getPath();
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                if (!TextUtils.isEmpty(path)) {
                                    Uri result = null;
                                    result = Uri.fromFile(new File(path));
                                    if(result != null) {
                                        // Only one callback gets the value: mUploadMessage takes
                                        // priority when both are set, and the callback that
                                        // receives it is cleared.
                                        if(mUploadMessage != null) {
                                            mUploadMessage.onReceiveValue(result);
                                            mUploadMessage = null;
                                        } else if(mUploadCallback != null) {
                                            mUploadCallback.onReceiveValue(new Uri[]{result});
                                            mUploadCallback = null;
                                        }
                                    }else{
                                        upLoadMessageNull();
                                        uploadCallbackNull();
                                    }
                                }
                            }else{
                                if (!TextUtils.isEmpty(path)) {

                                    Uri result = null;
                                    result = Uri.fromFile(new File(path));

                                    if(result != null) {
                                        if(mUploadMessage != null) {
                                            mUploadMessage.onReceiveValue(result);
                                            mUploadMessage = null;
                                        } else if(mUploadCallback != null) {
                                            mUploadCallback.onReceiveValue(new Uri[]{result});
                                            mUploadCallback = null;
                                        }
                                    }else{
                                        upLoadMessageNull();
                                        uploadCallbackNull();
                                    }
                                }
                            }
                        } else {
                             // A successful pick that carries no data Uri answers both callbacks
                             // with null, so the page is not left waiting.
                             upLoadMessageNull();
                             uploadCallbackNull();
                        }
                    }
                    break;

                // The photo is the file that takePhoto wrote and the camera app filled: from SDK 24
                // on cameraSavePath (imageUri is then a FileProvider Uri), below 24 the file Uri's
                // encoded path.
                case TAKE_PHOTO:
                    String imgPath = "";

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imgPath = (cameraSavePath != null) ? cameraSavePath.toString() : "";
                    } else {
                        imgPath = (imageUri != null) ? imageUri.getEncodedPath() : "";
                    }

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        if (!TextUtils.isEmpty(imgPath)) {

                            Uri result = null;
                            // The camera wrote into the file that takePhoto created, so a file Uri
                            // built from its path points at the photo on every API level.
                            result = Uri.fromFile(new File(imgPath));

                            if(result != null) {
                                if(mUploadMessage != null) {
                                    mUploadMessage.onReceiveValue(result);
                                    mUploadMessage = null;
                                } else if(mUploadCallback != null) {
                                    mUploadCallback.onReceiveValue(new Uri[]{result});
                                    mUploadCallback = null;
                                }
                            }
                            else {
                                upLoadMessageNull();
                                uploadCallbackNull();
                            }
                        }
                    }else{
                        if (!TextUtils.isEmpty(imgPath)) {

                            Uri result = null;
                            result = Uri.fromFile(new File(imgPath));

                            if(result != null) {
                                if(mUploadMessage != null) {
                                    mUploadMessage.onReceiveValue(result);
                                    mUploadMessage = null;
                                } else if(mUploadCallback != null) {
                                    mUploadCallback.onReceiveValue(new Uri[]{result});
                                    mUploadCallback = null;
                                }
                            }
                            else {
                                upLoadMessageNull();
                                uploadCallbackNull();
                            }
                        }
                    }

                    break;
            }
        } else {
            // Any non-OK result, such as the user backing out of the camera or the gallery,
            // answers both pending callbacks with null.
            upLoadMessageNull();
            uploadCallbackNull();
        }
    }

    /**
     * Delivers null at most once and clears the field, so a later result cannot call the same
     * callback a second time.
     */
    private void upLoadMessageNull() {
        if(mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private void uploadCallbackNull() {
        if(mUploadCallback != null) {
            mUploadCallback.onReceiveValue(null);
            mUploadCallback = null;
        }
    }

    /**
     * 弹框 + 选择拍照或者相册
     */
    public void openFileChooserImpl() {
        // This dialog is the only place that calls takePhoto and selectPhoto; item index 0 starts
        // the camera and index 1 the gallery.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("选择");
        // Dismissing the dialog without choosing an item answers the page with null through
        // WebAlertCancelListener.
        builder.setOnCancelListener(new WebAlertCancelListener());

        CharSequence[] items = {"拍照","相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == 0) {
                    try {
                        takePhoto(mContext);
                    } catch (IOException e) {
                        // If creating the photo file fails, the exception is printed and no camera
                        // activity is started.
                        e.printStackTrace();
                    }
                } else {
                    selectPhoto(mContext);
                }
            }
        });
        builder.show();
    }

    /**
     * 选择图片是从文件夹中选择
     */
    private void selectPhoto(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((Activity)context).startActivityForResult(intent, SELECT_PHOTO);
    }

    /**
     * 调取摄像头拍照
     */
    private void takePhoto(Context context) throws IOException {

        // Camera photos are saved directly in the Pictures directory, while gallery copies go into
        // its cache subfolder.
        String dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+File.separator;
        File dst = new File(dir);
        if (!dst.exists()) {
            dst.mkdirs();
        }

        // 图片名称 时间命名
        String filename = System.currentTimeMillis() + "_MC.jpg";
        // 创建照片的存储位置
        cameraSavePath = new File(dir+filename);
        if (!cameraSavePath.exists()) {
            // An empty file is created first, and the camera app then writes the image into it
            // through EXTRA_OUTPUT.
            cameraSavePath.createNewFile();
        }

        // 跳转到调取系统摄像头界面，并进行拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        /* 7.0 以上要通过FileProvider将File转化为Uri*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .provider, so a FileProvider with that
            // authority and a path covering this directory has to be declared in the app.
            imageUri = FileProvider.getUriForFile(context, ((Activity)context).getPackageName() + ".provider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            //将File转化为Uri
            imageUri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Write permission lets the camera app store the image at imageUri; from SDK 24 on, read
        // permission is granted as well.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //这句作用是如果没有相机则该应用不会闪退，要是不加这句则当系统没有相机应用的时候该应用会闪退
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ((Activity)context).startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    /**
     * An inner class so that it can reach and clear both callbacks of the enclosing client.
     */
    public class WebAlertCancelListener implements DialogInterface.OnCancelListener{
        @Override
        public void onCancel(DialogInterface dialog) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadCallback != null) {
                mUploadCallback.onReceiveValue(null);
                mUploadCallback = null;
            }
        }
    }

    /**相机拍摄的照片存储位置*/
    private File cameraSavePath;
    /**图片的uri*/
    private Uri imageUri;

    /**
     * Returns FileInputStream.available() for an existing file, and 0 for an empty path, a missing
     * file or any exception.
     */
    public static long getFileSize(String path) {
        //获得文件大小
        long size = 0;
        try {
            if(!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    FileInputStream fis = null;
                    fis = new FileInputStream(file);
                    size = fis.available();
                }
            }
        } catch (Exception e) {

        }

        return size;
    }
}
