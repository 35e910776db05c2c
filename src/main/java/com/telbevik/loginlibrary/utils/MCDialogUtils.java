package com.telbevik.loginlibrary.utils;

import android.app.Activity;

import com.telbevik.loginlibrary.ui.activity.LoginActivity;

public class MCDialogUtils {

    public static void showLoading() {
        LoginActivity.showLoadingToast();
    }

    public static void hideLoading() {
        LoginActivity.hideLoadingToast();
    }

    public static boolean isValidContext(Activity activity) {
        // False once the activity is finishing or destroyed; activity must not be null.
        return !(activity.isDestroyed() || activity.isFinishing());
    }
}
