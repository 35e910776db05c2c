package com.telbevik.loginlibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.utils.ProcessHandler;

/**
 * 描述：登录后的“绑定第三方账号”步骤（process 3）；跳过即继续登录后的流程
 */
public class BindThirdActivity extends Activity {

    public static void newInstance(Context context, String ticket) {
        Intent intent = new Intent(context, BindThirdActivity.class);
        intent.putExtra("ticket", ticket);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("绑定第三方账号");
        root.addView(title);
        Button skip = new Button(this);
        skip.setText("跳过");
        skip.setOnClickListener(v -> {
            finish();
            ProcessHandler.getInstance().checkProcess(this);
        });
        root.addView(skip);
        setContentView(root);
    }
}
