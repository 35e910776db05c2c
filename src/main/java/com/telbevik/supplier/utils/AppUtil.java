/*
 * Schedules restarts on the main looper and delegates the restart itself to MCAppUtils.
 */
package com.telbevik.supplier.utils;

import android.os.Handler;
import android.os.Looper;

import com.misalia.update.utils.MCAppUtils;
import com.telbevik.supplier.MainApplication;

/**
 * 应用的重启与退出
 */
public class AppUtil {

    /** 延时重启，留出时间让存储写完、页面刷新 */
    public static void restartApp(int delayMillis) {
        // Runs the restart on the main thread whichever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(AppUtil::restartApp, delayMillis);
    }

    /** 重新打开启动页并结束当前进程 */
    public static void restartApp() {
        MCAppUtils.INSTANCE.restartApp(MainApplication.getInstance());
    }

    /** 结束当前进程 */
    public static void shutdownApp() {
        // Ends the process at once; no Activity or Application callbacks run first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
