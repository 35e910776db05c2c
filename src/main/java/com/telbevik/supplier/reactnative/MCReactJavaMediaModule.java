/*
 * Exposes a React Native module named "MCRNMedia" that lets JavaScript get an image from the
 * gallery or the camera and receive its path through a Promise. getPhoto parses the JSON options
 * into a PhotoBean, then checkNecessaryPermission branches on mediaType and may show a
 * camera-permission explanation dialog first. takePhoto then builds a fresh PicUtils bound to the
 * caller's promise and starts the chosen source. The constructor registers an activity-result
 * listener that hands results to PicUtils while mPicUtils is set.
 */
package com.telbevik.supplier.reactnative;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.lzy.imagepicker.selected.PicUtils;
import com.lzy.imagepicker.selected.bean.PhotoBean;
import com.lzy.imagepicker.selected.utils.GsonUtil;
import com.telbevik.supplier.bean.DialogBean;
import com.telbevik.supplier.utils.AlertDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class MCReactJavaMediaModule extends ReactContextBaseJavaModule {
    private static final String TAG = MCReactJavaMediaModule.class.getSimpleName();
    private static final String E_FAILED = "E_FAILED";
    private static final String E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST";
    private static final String E_NO_PERMISSION = "E_NO_PERMISSION";
    /**
     * Replaced on every takePhoto call and set to null when the photo permission is denied; the
     * result listener uses it as its guard.
     */
    private PicUtils mPicUtils;

    /**
     * Holds the promise of the latest getPhoto call and is overwritten on each call.
     */
    private Promise mPromise;
    private ReactApplicationContext reactApplicationContext;

    public MCReactJavaMediaModule(ReactApplicationContext context) {
        super(context);
        reactApplicationContext = context;
        // The field initializer for mActivityEventListener runs after super() and before this
        // body, so the listener is already non-null when registered here.
        reactApplicationContext.addActivityEventListener(mActivityEventListener);
    }

    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Results are forwarded only after initTakePhoto has created a PicUtils and no
            // photo-permission denial has cleared it.
            if (mPicUtils != null) {
                PicUtils.onActivityResult(requestCode, resultCode, data);
            }
        }
    };

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, not under the class name.
        return "MCRNMedia";
    }

    /**
     * Not a ReactMethod, so it is only callable from Java; it supplies the default options JSON "{
     * cropping: false }".
     */
    public void getPhoto(final String mediaType, Promise promise) {
        Log.e(TAG, "getPhoto: ====>123");
        getPhoto(mediaType, "{ cropping: false }", promise);
    }

    @ReactMethod
    public void getPhoto(final String mediaType, final String options, final Promise promise) {
        Log.e(TAG, "getPhoto: ====>" + options);
        mPromise = promise;
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity doesn't exist");
            return;
        }
        // A null result from parsing the options rejects with E_FAILED before any permission check
        // or picker starts.
        PhotoBean photoBean = GsonUtil.fromJson(options, PhotoBean.class);
        if (photoBean == null) {
            promise.reject(E_FAILED, "options 格式错误");
            return;
        }
        // mPromise was just set to promise, so both name the same object here.
        checkNecessaryPermission(activity, this.mPromise, mediaType, photoBean);

    }

    public void takePhoto(final Promise promise, String mediaType, PhotoBean photoBean) {
        // Runs first because the camera branch calls an instance method on mPicUtils, which this
        // assignment creates.
        initTakePhoto(promise, photoBean);
        switch (mediaType) {
            case "gallery":
                PicUtils.selectFromPhoto();
                break;
            case "camera":
                mPicUtils.selectFromCamera();
                break;
            default:
                promise.reject(E_FAILED, "mediaType 只能是 'gallery' 或 'camera'");
                break;
        }
    }

    /**
     * 检查必要权限：拍照权限
     */
    private void checkNecessaryPermission(final Activity activity, final Promise promise,
                                          final String mediaType, final PhotoBean photoBean) {

        // Any mediaType other than "gallery" or "camera" is rejected here, before takePhoto is
        // reached.
        switch (mediaType) {
            case "gallery":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    takePhoto(promise, mediaType, photoBean);
                }
                break;

            case "camera":
                // On API 23 and above, a missing CAMERA grant shows an explanation dialog first,
                // while a granted one goes straight to takePhoto.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // 判断权限
                    if (ContextCompat.checkSelfPermission(
                            activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        List<DialogBean.PermissionBean> permissionBeanList = new ArrayList<>();
                        permissionBeanList.add(new DialogBean.PermissionBean("摄像头权限",
                                "通过获取摄像头权限用来拍摄照片以发送图片"));
                        AlertDialogUtil alertDialog = new AlertDialogUtil(activity,
                                AlertDialogUtil.getPermissionDialogBean(permissionBeanList), new AlertDialogUtil.CallBack() {
                            @Override
                            public void btnClick(final String content, final int position) {
                                    // Continues to takePhoto whatever button content or position
                                    // the dialog reports.
                                    takePhoto(promise, mediaType, photoBean);
                            }
                        });
                        alertDialog.show();
                    } else {
                        takePhoto(promise, mediaType, photoBean);
                    }
                }
                break;

            default:
                promise.reject(E_FAILED, "mediaType 只能是 'gallery' 或 'camera'");
                break;
        }
    }

    /**
     * Each call builds a new PicUtils from the current activity, so every listener below settles
     * only the promise passed in.
     */
    private void initTakePhoto(final Promise promise, PhotoBean photoBean) {
        mPicUtils = new PicUtils(getCurrentActivity(), photoBean,
                new PicUtils.TakePhotoListener() {
                    @Override
                    public void onSuccess(String path) {
                        Log.e(TAG, "onSuccess: ========telbevik========>" + path);
                        promise.resolve("file://" + path);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // The code and message come from PicUtils unchanged.
                        promise.reject(code, message);
                    }

                    @Override
                    public void onPhotoPermissionDenied() {
                        // Clearing the field stops the result listener from forwarding later
                        // activity results until the next takePhoto.
                        mPicUtils = null;
                        promise.reject(E_NO_PERMISSION, "缺少必要的权限");
                    }

                    @Override
                    public void onTakePhotoPermissionDenied() {
                        promise.reject(E_NO_PERMISSION, "缺少必要的权限");
                    }
                });
    }
}
