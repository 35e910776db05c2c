package com.telbevik.android.sdk.jsbridge;

/**
 * 页面调用关闭窗口时询问；返回 true 才关闭
 */
public interface JavascriptCloseWindowListener {
    boolean onClose();
}
