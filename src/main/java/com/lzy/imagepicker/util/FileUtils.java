/*
 * One eagerly made instance serves all callers; an empty file gives 0 too, the same as a missing
 * one.
 */
package com.lzy.imagepicker.util;

import java.io.File;

public class FileUtils {

    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /** 文件大小，单位字节；文件不存在时为 0 */
    public long getFileSize(File file) {
        return file.length();
    }
}
