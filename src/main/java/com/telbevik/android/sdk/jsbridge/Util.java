/*
 * Children go first because a directory can only be deleted once empty; failed deletes are
 * ignored.
 */
package com.telbevik.android.sdk.jsbridge;

import java.io.File;

class Util {
    /**
     * 递归删除文件或目录
     */
    static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
