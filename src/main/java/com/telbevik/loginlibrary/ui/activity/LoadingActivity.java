/*
 * Full-screen spinner that keeps its live instance in a static field so that finishLoading can
 * close it from anywhere. Back presses are ignored.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 描述：MC 外马样式的全屏 loading，由 MCAuth.showMCLoading/hideMCLoading 打开与关闭
 */
public class LoadingActivity extends Activity {
    /**
     * Holds the most recently created instance. It is null when none exists or before onCreate
     * runs.
     */
    private static LoadingActivity sInstance;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * If this is called before the new activity's onCreate has run, nothing is closed.
     */
    public static void finishLoading() {
        if (sInstance != null) {
            sInstance.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // The check stops an older instance's destroy from clearing a newer one.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }
}
