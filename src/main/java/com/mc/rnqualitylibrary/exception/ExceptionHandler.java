package com.mc.rnqualitylibrary.exception;

import com.facebook.react.common.JavascriptException;
import com.mc.rnqualitylibrary.bean.JSExceptionBean;
import com.mc.rnqualitylibrary.eventbus.JSExceptionInfo;
import com.mc.rnqualitylibrary.monitor.network.NetworkManager;
import com.mc.rnqualitylibrary.utils.LogHelper;
import com.mc.rnqualitylibrary.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Catches fatal JS exceptions. In a release build React Native hands a fatal JS error, as a
 * JavascriptException, to the thread's uncaught-exception handler; this handler keeps it, with
 * the latest request, for JSExceptionActivity, posts a JSExceptionInfo and then hands the
 * exception on to the handler it replaced.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String KEY_RECENT_JS_EXCEPTION = "KEY_RECENT_JS_EXCEPTION";

    private static final ExceptionHandler sInstance = new ExceptionHandler();

    private Thread.UncaughtExceptionHandler mPrevious;

    public static ExceptionHandler getInstance() {
        return sInstance;
    }

    /** Becomes the default handler; a repeated call leaves the chain as it is. */
    public void install() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mPrevious = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof JavascriptException) {
                onJSException(t.getMessage());
                break;
            }
        }
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, throwable);
        } else {
            throwable.printStackTrace();
        }
    }

    private void onJSException(String cause) {
        try {
            long now = System.currentTimeMillis();
            SPHelper.getInstance().setItem(KEY_RECENT_JS_EXCEPTION, new JSExceptionBean(cause, now));
            NetworkManager.get().cacheRecord();
            EventBus.getDefault().post(new JSExceptionInfo(cause, now));
        } catch (Throwable t) {
            LogHelper.e("ExceptionHandler", "处理 JS 异常失败", t);
        }
    }

    public JSExceptionBean getRecentJsException() {
        return SPHelper.getInstance().getItem(KEY_RECENT_JS_EXCEPTION, JSExceptionBean.class);
    }

    public void clearRecentJsException() {
        SPHelper.getInstance().removeItem(KEY_RECENT_JS_EXCEPTION);
    }
}
