/*
 * Shows a titled text block whose content is pretty-printed when it parses as a JSON object or
 * array, with a button that puts the content on the system clipboard and shows a short toast. The
 * button copies the last string given to setContent, unformatted, not the displayed text.
 */
package com.mc.rnqualitylibrary.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mc.rnqualitylibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CopyableBlock extends LinearLayout {

    private TextView tvTitle;
    private TextView tvContent;
    private Button btnCopy;
    private Context mContext;
    private String content;

    private ClipboardManager mClipboard;

    public CopyableBlock(Context context) {
        super(context);
        mContext = context;
        mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        initViews(context);
    }

    public CopyableBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        initViews(context);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        // The raw string is kept for copying while only the formatted text is displayed.
        this.content = content;
        tvContent.setText(formatJson(content));
    }

    private void initViews(Context context) {
        // Inflating with this block as root attaches the layout's views directly into it, so the
        // lookups below search the block itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mc_copyable_block, this);

        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        btnCopy = view.findViewById(R.id.btn_copy);

        btnCopy.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                doCopy(content);
            }
        });
    }

    private void doCopy(String content) {
        ClipData clipData = ClipData.newPlainText("Label", content);
        mClipboard.setPrimaryClip(clipData);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private String formatJson(String data) {
        // Null content is displayed as an empty string.
        if (data == null) {
            return "";
        }
        try {
            // json对象
            if (data.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(data);
                return jsonObject.toString(4);
            } else if (data.startsWith("[")) { // json 数组
                JSONArray jsonArray = new JSONArray(data);
                return jsonArray.toString(4);
            }
        } catch (JSONException e) {

        }
        // Reached for malformed JSON as well as non-JSON text, which is shown exactly as given.
        return data;
    }

}
