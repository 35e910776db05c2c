/*
 * Shows the recorded network requests newest first, with a text filter, a clear button, a header
 * link to the large-image list and a tap-through to a detail page. The list starts as a reversed
 * snapshot of NetworkManager's records. New records come in as NetworkInfoUpdateEvent on the
 * default EventBus and are inserted at position 0, which keeps the newest at the top. The activity
 * stays registered from onCreate until onDestroy.
 */
package com.mc.rnqualitylibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.rnqualitylibrary.R;
import com.mc.rnqualitylibrary.bean.NetworkRecord;
import com.mc.rnqualitylibrary.eventbus.NetworkInfoUpdateEvent;
import com.mc.rnqualitylibrary.monitor.network.NetworkManager;
import com.mc.rnqualitylibrary.ui.adapter.NetworkListAdapter;
import com.mc.rnqualitylibrary.ui.widget.HeaderBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity to show list of network request/response.
 */
public class NetworkListActivity extends AppCompatActivity {

    private NetworkListAdapter mNetworkListAdapter;

    /**
     * Only afterTextChanged does anything. After each edit it passes the whole current text to the
     * adapter's filter.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mNetworkListAdapter.getFilter().filter(s);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_list);
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        HeaderBar headerBar = findViewById(R.id.header_bar);
        headerBar.setTitle("网络请求列表");
        headerBar.setRight("大图检测", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetworkListActivity.this, LargeImageListActivity.class));
            }
        });
        RecyclerView networkListView = findViewById(R.id.network_list);
        networkListView.setLayoutManager(new LinearLayoutManager(this));
        mNetworkListAdapter = new NetworkListAdapter(this);
        networkListView.setAdapter(mNetworkListAdapter);
        mNetworkListAdapter.setOnItemClickListener(new NetworkListAdapter.OnItemClickListener() {
            @Override
            public void onClick(NetworkRecord record) {
                // Hands the tapped record to the detail page, which receives it as a Serializable
                // Intent extra.
                NetworkRecordDetailActivity.startPage(NetworkListActivity.this, record);
            }
        });
        EditText filterText = findViewById(R.id.network_list_filter);
        filterText.addTextChangedListener(mTextWatcher);
        findViewById(R.id.tv_clear_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the adapter shows no items. Otherwise it clears the stored
                // records and the adapter together, so a reopened list starts empty as well.
                if (mNetworkListAdapter.getItemCount() > 0) {
                    NetworkManager.get().clearRecords();
                    mNetworkListAdapter.clear();
                }
            }
        });
    }

    private void initData() {
        synchronized (this) {
            // Reverses a copy so that NetworkManager's list keeps its own order. Only the
            // displayed order is flipped.
            List<NetworkRecord> records = new ArrayList<>(NetworkManager.get().getRecords());
            Collections.reverse(records);
            mNetworkListAdapter.setData(records);
        }
    }

    /**
     * Delivered on the main thread. Inserting at index 0 matches the newest-first order set up in
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkInfoUpdate(NetworkInfoUpdateEvent event) {
        mNetworkListAdapter.append(event.getNetworkRecord(), 0);
    }
}
