/*
 * Pushes the main bundle's first RN page with a fresh viewId and finishes at once, so the launcher
 * itself is not left on the back stack.
 */
package com.telbevik.supplier.activity;

import android.app.Activity;
import android.os.Bundle;

import com.telbevik.react.bridge.MCRNRouter;
import com.telbevik.react.bridge.utils.MCViewIdUtils;
import com.telbevik.supplier.MainApplication;
import com.telbevik.supplier.R;

/**
 * 启动页：打开主 bundle 的首个 RN 页面
 */
public class LauncherActivity extends Activity {

    /** 主 bundle 首页的组件名与路径 */
    public static final String MAIN_COMPONENT = "Main";
    public static final String MAIN_PATH = "/main";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Each launch gets a new UUID as viewId, so each launch's page has its own id.
        MCRNRouter.getInstance().push(MAIN_COMPONENT, MAIN_PATH, "", MCViewIdUtils.getUuid(),
                null, MainApplication.MAIN_BUNDLE);
        finish();
    }
}
