/*
 * Debounces clicks and styles a button for its enabled or disabled state. Both isFastClick
 * overloads share one lastClickTime, so a call to either restarts the interval for both.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.global.Global;

public class MCUIUtils {

    /**
     * Starts at 0, so the first call sees a huge interval and returns false.
     */
    private static long lastClickTime;

    /**
     * 防止快速点击
     */
    public synchronized static boolean isFastClick() {

        long currentClick = System.currentTimeMillis();
        long intervalTime = currentClick - lastClickTime;
        // Updated even when the click is rejected, so taps at 0, 400 and 800 ms are all judged
        // against the tap before them and the second and third both return true.
        lastClickTime = currentClick;
        if (intervalTime < 500) {
            return true;
        }

        return false;
    }

    /**
     * 防止快速点击
     */
    public synchronized static boolean isFastClick(long interval) {

        // Same as isFastClick() but with the threshold given in milliseconds.
        long currentClick = System.currentTimeMillis();
        long intervalTime = currentClick - lastClickTime;
        lastClickTime = currentClick;
        if (intervalTime < interval) {
            return true;
        }
        return false;
    }

    /**
     * 检查按钮是否可以点击
     *
     * @param status 按钮是否可以点击
     */
    public static void checkBtnEnable(Context context, boolean status, TextView tv) {

        if (status) {
            // mutate keeps the colour and radius change from affecting other users of the same
            // drawable resource; the cast requires the resource to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_bg_red).mutate();
            drawable.setColor(Global.THEME_COLOR);
            drawable.setCornerRadius(UIUtils.dip2px(Global.btnCornerRadius));
            tv.setBackground(drawable);
            tv.setEnabled(true);
        } else {
            GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_bg_gray).mutate();
            gd.setCornerRadius(UIUtils.dip2px(Global.btnCornerRadius));
            tv.setBackground(gd);
            tv.setEnabled(false);
        }
    }

}
