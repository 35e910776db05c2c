/*
 * Handles start commands on a background thread: an APK command streams the URL to
 * cache/apk/update.apk, then posts installation and stopSelf(startId) back to the main thread. Any
 * failure logs, deletes the partial file and stops this command.
 */
package com.telbevik.supplier.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.misalia.update.utils.MCAppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载服务：KEY_TYPE 为 2 时下载 url 指向的安装包，下载完成后交给系统安装
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    /** 下载类型：安装包 */
    public static final int TYPE_APK = 2;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any KEY_TYPE other than 2 stops the command straight away.
        if (intent != null && intent.getIntExtra("KEY_TYPE", 0) == TYPE_APK) {
            String url = intent.getStringExtra("url");
            // The network call runs off the main thread, since onStartCommand runs on it.
            new Thread(() -> downloadApk(url, startId)).start();
        } else {
            // stopSelf(startId) stops the service only if no later command has started, so other
            // downloads keep running.
            stopSelf(startId);
        }
        // After the system kills the process, the service is not recreated and the download is not
        // retried.
        return START_NOT_STICKY;
    }

    private void downloadApk(String url, int startId) {
        // 与 FileProvider 的 cache-path “apk” 对应
        File dir = new File(getCacheDir(), "apk");
        File apk = new File(dir, "update.apk");
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A non-200 reply is thrown into the catch block like any I/O error; a null url fails
            // there too, as MalformedURLException.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            // try-with-resources closes both streams before the install is posted, so the file is
            // complete when installed.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                MCAppUtils.INSTANCE.installApk(this, apk);
                stopSelf(startId);
            });
        } catch (Exception e) {
            Log.e(TAG, "downloadApk: " + url, e);
            apk.delete();
            new Handler(Looper.getMainLooper()).post(() -> stopSelf(startId));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
