/*
 * Shows one NetworkRecord as four copyable blocks: URL, request headers, request body and response
 * body. Callers open the page through startPage, which stores the record in the Intent under
 * KEY_NETWORK_RECORD. onCreate first titles the blocks in initViews, then initData reads the
 * record back and fills them.
 */
package com.mc.rnqualitylibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mc.rnqualitylibrary.R;
import com.mc.rnqualitylibrary.bean.NetworkRecord;
import com.mc.rnqualitylibrary.ui.widget.CopyableBlock;
import com.mc.rnqualitylibrary.ui.widget.HeaderBar;

public class NetworkRecordDetailActivity extends AppCompatActivity {

    /**
     * Extra key shared by startPage and initData. Both sides must use the same key for the record
     * to be found.
     */
    private static final String KEY_NETWORK_RECORD = "NetworkRecord";

    private CopyableBlock urlBlock;
    private CopyableBlock requestHeaderBlock;
    private CopyableBlock requestBodyBlock;
    private CopyableBlock responseBodyBlock;

    public static void startPage(Activity activity, NetworkRecord record) {
        Intent intent = new Intent(activity, NetworkRecordDetailActivity.class);
        // The record goes into the Intent through the Serializable overload, which is why initData
        // reads it with getSerializableExtra.
        intent.putExtra(KEY_NETWORK_RECORD, record);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_record_detail);
        initViews();
        initData();
    }

    private void initViews() {
        HeaderBar headerBar = findViewById(R.id.header_bar);
        headerBar.setTitle("网络请求详情");
        urlBlock = findViewById(R.id.block_url);
        urlBlock.setTitle("URL");
        requestHeaderBlock = findViewById(R.id.block_req_header);
        requestHeaderBlock.setTitle("Request Header");
        requestBodyBlock = findViewById(R.id.block_req_body);
        requestBodyBlock.setTitle("Request Body");
        responseBodyBlock = findViewById(R.id.block_resp_body);
        responseBodyBlock.setTitle("Response Body");
    }

    private void initData() {
        // Without a record, the blocks keep only their titles. A record that is present must carry
        // a non-null mRequest, because its fields are read below without a check.
        NetworkRecord record = (NetworkRecord) getIntent().getSerializableExtra(KEY_NETWORK_RECORD);
        if (record == null) {
            return;
        }
        String url = record.mRequest.url;
        String header = record.mRequest.headers;
        String reqBody = record.mRequest.postData;
        String respBody = record.mResponseBody;

        urlBlock.setContent(url);
        requestHeaderBlock.setContent(header);
        requestBodyBlock.setContent(reqBody);
        responseBodyBlock.setContent(respBody);
    }
}
