/*
 * Lists the network records that NetworkManager flags as large images, newest first, and lets the
 * user copy an image URL to the clipboard. initData fills the adapter from a reversed snapshot of
 * the stored records. The activity then listens on the default EventBus, from onCreate until
 * onDestroy, and appends each NetworkImgUpdateEvent record that passes isLargeImage.
 */
package com.mc.rnqualitylibrary.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.rnqualitylibrary.R;
import com.mc.rnqualitylibrary.bean.NetworkRecord;
import com.mc.rnqualitylibrary.eventbus.NetworkImgUpdateEvent;
import com.mc.rnqualitylibrary.monitor.network.NetworkManager;
import com.mc.rnqualitylibrary.ui.adapter.LargeImageListAdapter;
import com.mc.rnqualitylibrary.ui.widget.HeaderBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LargeImageListActivity extends AppCompatActivity {

    private HeaderBar mHeaderBar;
    private RecyclerView mLargeImageList;
    private LargeImageListAdapter mLargeImageListAdapter;
    private ClipboardManager mClipboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_image_list);
        mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        initView();
        initData();
        // Registering after initData means only events posted from this point reach
        // onImageResUpdate.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mLargeImageList = findViewById(R.id.rv_large_image_list);
        mHeaderBar = findViewById(R.id.header_bar);
        mHeaderBar.setTitle("大图监测");
        mLargeImageList.setLayoutManager(new LinearLayoutManager(this));
        mLargeImageListAdapter = new LargeImageListAdapter(this);
        mLargeImageListAdapter.setOnClickCopyListener(new LargeImageListAdapter.OnClickCopyListener() {
            @Override
            public void onClickCopy(String url) {
                // A null URL from the adapter is ignored, so no clip is set and no Toast is shown.
                if (url == null) {return;}
                doCopy(url);
            }
        });
        mLargeImageList.setAdapter(mLargeImageListAdapter);
    }

    private void initData() {
        synchronized (this) {
            // Reverses a copy so that the list returned by NetworkManager is not reordered. The
            // reversal flips the stored order for display.
            List<NetworkRecord> list = new ArrayList<>(NetworkManager.get().getLargeImageRecords());
            Collections.reverse(list);
            mLargeImageListAdapter.setData(list);
        }
    }

    private void doCopy(String url) {
        ClipData clipData = ClipData.newPlainText("Label", url);
        mClipboard.setPrimaryClip(clipData);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly. Only records whose
     * responseLength passes NetworkManager's large-image check are added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageResUpdate(NetworkImgUpdateEvent event) {
        NetworkRecord record = event.getImageRecord();
        if (NetworkManager.get().isLargeImage(record.responseLength)) {
            mLargeImageListAdapter.append(record);
        }
    }
}
