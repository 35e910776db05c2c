package com.mc.rnqualitylibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images into views. It uses its own OkHttp client, so showing an image is not recorded as
 * the app's traffic.
 */
public class ImageUtils {

    private static final ImageUtils sInstance = new ImageUtils();

    private final OkHttpClient mClient = new OkHttpClient();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static ImageUtils getInstance() {
        return sInstance;
    }

    /**
     * The view is tagged with the URL; a view rebound to another URL meanwhile keeps its new image.
     * A failed load leaves the view empty.
     */
    public void loadImage(final ImageView imageView, final String url) {
        imageView.setTag(url);
        imageView.setImageBitmap(null);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    byte[] bytes = response.body().bytes();
                    // Large images are shrunk to at most about 512 px a side.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 512);
                    options.inJustDecodeBounds = false;
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    LogHelper.e("ImageUtils", "加载图片失败 " + url, e);
                }
            }
        });
    }
}
