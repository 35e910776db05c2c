/*
 * Converts dp to pixels by delegating to UIUtils.dip2px.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;

public class AbScreenUtils {
    public static int dp2px(Context context, int dp) {
        return UIUtils.dip2px(dp);
    }
}
