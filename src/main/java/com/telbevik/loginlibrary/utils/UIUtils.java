/*
 * Small UI helpers built on static state: a main-thread Handler set by init(), dp/px conversion
 * from the display density of Global.getContext(), a fast-click check whose two overloads share
 * one last-click time, an RxJava countdown, and two fixed dialog button styles.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Toast;

import com.telbevik.android.alert.ButtonItem;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.global.Global;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class UIUtils {

    private static Toast toast;

    private static Handler handler;

    private static long lastClickTime;

    /**
     * 初始化
     */
    public static void init() {
        // new Handler() binds to the calling thread's looper, so this check ties the handler to
        // the main thread.
        if (!isInMainThread()) {
            throw new RuntimeException("must be called in main thread");
        }
        handler = new Handler();
    }

    /**
     * 判断当前是否为主线程
     */
    private static boolean isInMainThread() {
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            return true;
        }
        return false;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(double dp) {
        int px = 0;
        if (Global.getContext() != null) {
            final float scale = Global.getContext().getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 15 dp at
            // density 1.5 gives 22.5 + 0.5, which is 23 px. Without a context the value is only
            // truncated.
            px = (int) (dp * scale + 0.5);
        } else {
            px = (int) dp;
        }
        return px;
    }

    public static int px2dip(double px) {
        int dp = 0;
        if (Global.getContext() != null) {
            final float scale = Global.getContext().getResources().getDisplayMetrics().density;
            dp = (int) (px / scale + 0.5);
        } else {
            dp = (int) px;
        }
        return dp;
    }

    /**
     * 是否快速点击
     */
    public static synchronized boolean isFastClick() {
        // Both overloads overwrite lastClickTime on every call, even when they return true, so the
        // gap is always measured from the previous call. The very first call compares against 0
        // and returns false.
        long time = System.currentTimeMillis();
        long intervalTime = time - lastClickTime;
        lastClickTime = time;
        if (intervalTime < 500) {
            return true;
        }
        return false;
    }

    /**
     * 是否快速点击
     */
    public synchronized static boolean isFastClick(long interval) {
        long time = System.currentTimeMillis();
        long intervalTime = time - lastClickTime;
        lastClickTime = time;
        if (intervalTime < interval) {
            return true;
        }
        return false;
    }

    /**
     * 倒计时
     */
    public static Observable<Long> countDown(long start, long period, long totalCount) {
        // interval emits 0, 1, 2… every period seconds after start seconds. The map turns each
        // value into the remaining count, and take stops after totalCount + 1 items, so totalCount
        // 3 emits 3, 2, 1, 0.
        final int totalCountInt = (int) totalCount;
        return Observable.interval(start, period, TimeUnit.SECONDS)//按秒为单位定时发送数据
                .map(increaseTime -> totalCountInt - increaseTime)
                .take(totalCountInt + 1);
    }

    public static ButtonItem greenButton(Context context) {
        // The context argument is unused; the style is a fixed color resource at 16 dip.
        return new ButtonItem().textColorRes(R.color.p_color_0DAF52).textSizeUnit(TypedValue.COMPLEX_UNIT_DIP).textSize(16);
    }

    public static ButtonItem grayButton(Context context) {
        return new ButtonItem().textColorRes(R.color.p_color_666666).textSizeUnit(TypedValue.COMPLEX_UNIT_DIP).textSize(16);
    }

}
