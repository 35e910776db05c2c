package com.telbevik.android.sdk.jsbridge;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * 选择本地文件
 *
 */
@Deprecated
interface FileChooser {
    /** 选择一个文件 */
    void openFileChooser(ValueCallback filePathCallback, String acceptType);

    /** 选择一个文件 */
    void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture);
}
