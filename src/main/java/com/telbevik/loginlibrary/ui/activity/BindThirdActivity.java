/*
 * Builds its layout in code: a title and three buttons. Each bind button first gets a third-party
 * authorization, either a WeChat code or an Alipay auth_code, and sends it with the ticket from
 * the launching intent. On a ret of 0, onBound closes the page and resumes ProcessHandler;
 * otherwise it shows the server error. Skip resumes ProcessHandler without binding.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.bean.TicketBindThirdPartyBean;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.utils.LoginUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.ProcessHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：登录后的“绑定第三方账号”步骤（process 3）；跳过即继续登录后的流程
 */
public class BindThirdActivity extends Activity {

    /**
     * Started with the login ticket. A context that is not an Activity needs NEW_TASK to start an
     * activity.
     */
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
        // Read once and captured by both bind callbacks.
        String ticket = getIntent().getStringExtra("ticket");
        Button weChat = new Button(this);
        weChat.setText("绑定微信");
        weChat.setOnClickListener(v -> LoginUtils.loginByWx(code -> {
            Map<String, Object> map = new HashMap<>();
            map.put("ticket", ticket);
            map.put("code", code);
            MCApiServiceUtils.wechatBindByTicket(map, this::onBound);
        }));
        root.addView(weChat);
        Button alipay = new Button(this);
        alipay.setText("绑定支付宝");
        alipay.setOnClickListener(v -> LoginUtils.openAuthScheme(this, "", (status, memo, extras) -> {
            // A non-OK status never reaches the server, so the user can tap again.
            if (status != LoginUtils.OK) {
                MCToastUtils.showToast("支付宝授权失败");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("ticket", ticket);
            map.put("auth_code", extras.getString("auth_code"));
            MCApiServiceUtils.alipayBindByTicket(map, this::onBound);
        }));
        root.addView(alipay);
        Button skip = new Button(this);
        skip.setText("跳过");
        skip.setOnClickListener(v -> {
            // The page is finished before the flow continues, the same order onBound uses.
            finish();
            ProcessHandler.getInstance().checkProcess(this);
        });
        root.addView(skip);
        setContentView(root);
    }

    /** 绑定成功后继续登录后的流程，失败时提示并留在本页 */
    private void onBound(BaseResponse<TicketBindThirdPartyBean> response) {
        if (response != null && response.getRet() == 0) {
            finish();
            ProcessHandler.getInstance().checkProcess(this);
        } else if (response != null) {
            MCToastUtils.showToast(response.getError());
        }
    }
}
