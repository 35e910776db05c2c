/*
 * Copies whatever a content Uri points at into one fixed file in the app's private files directory
 * and returns that file's path. On failure it returns the literal text "null". getPath deletes and
 * recreates the target, then passes both streams to copyStream, which moves the bytes in 2048-byte
 * chunks.
 */
package com.lzy.imagepicker.util;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyFileByUri {
    public static String getPath(Context context, Uri uri) {
        // Every call writes to this same path, so each call overwrites the file whose path an
        // earlier call returned.
        String tempPath = context.getFilesDir() + "/file.png";
        File file = new File(tempPath);
        if (file.exists()) {
            file.delete();
        }
        try {
            // Failing to create the empty target is rethrown unchecked, unlike failures while
            // copying, which are reported through the return value.
            file.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (null == inputStream) {
                // A null stream is reported as the four-character string "null", not a null
                // reference, so callers must compare against that text.
                return "null";
            }
            OutputStream outputStream = new FileOutputStream(file);
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            // IOExceptions raised during the copy itself are swallowed inside copyStream, so this
            // branch mainly covers failures to open the source or the file.
            return "null";
        }
        return tempPath;
    }

    /**
     * 复制ｉｎｐｕｔＳｔｒｅａｍ到ｏｕｔｐｕｔＳｔｒｅａｍ
     */
    private static void copyStream(InputStream inputStream, OutputStream outputStream) {
        int BUFFER_SIZE = 2048;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(inputStream, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(outputStream, BUFFER_SIZE);
        int n = 0;
        try {
            // read returns -1 at end of stream and only the n bytes actually read are written; a
            // 5000-byte source is copied as 2048, 2048 and 904.
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            // Closing the buffered wrappers also closes the streams handed in, before getPath
            // closes them again.
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
