/*
 * Gets a device token from a server in two requests and delivers it to queued callbacks through a
 * main-looper handler. getDeviceToken answers from a token saved earlier the same day; otherwise
 * it starts one request on the thread pool, and calls made while that request runs only queue
 * their callbacks. startSession sends a fresh EC public key, and the second step derives a shared
 * secret from the server's reply, encrypts the collected device details, signs them and posts
 * them. dealSuccess and dealError clear the in-flight flag, notify each queued callback and empty
 * the list. init must run first, because it sets the context and config.
 */
package com.telbevik.devicesecurity;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbevik.devicesecurity.bean.DeviceInfo;
import com.telbevik.devicesecurity.bean.DeviceTokenBean;
import com.telbevik.devicesecurity.bean.GetDeviceTokenParam;
import com.telbevik.devicesecurity.bean.GetDeviceTokenResult;
import com.telbevik.devicesecurity.bean.StartSessionParam;
import com.telbevik.devicesecurity.bean.StartSessionResult;
import com.telbevik.devicesecurity.callback.DeviceSecurityCallback;
import com.telbevik.devicesecurity.constant.DeviceConstants;
import com.telbevik.devicesecurity.constant.DeviceSecurityConfig;
import com.telbevik.devicesecurity.encrypt.AESUtil;
import com.telbevik.devicesecurity.encrypt.Base64Utils;
import com.telbevik.devicesecurity.encrypt.ECDHUtil;
import com.telbevik.devicesecurity.encrypt.HexUtil;
import com.telbevik.devicesecurity.encrypt.HmacSHA256Util;
import com.telbevik.devicesecurity.net.DeviceHttpRequest;
import com.telbevik.devicesecurity.net.HttpResponseListener;
import com.telbevik.devicesecurity.utils.AppSignUtils;
import com.telbevik.devicesecurity.utils.CheckInformation;
import com.telbevik.devicesecurity.utils.CommonParamUtils;
import com.telbevik.devicesecurity.utils.DateUtils;
import com.telbevik.devicesecurity.utils.DeviceUtils;
import com.telbevik.devicesecurity.utils.LogUtils;
import com.telbevik.devicesecurity.utils.SaveDataUtils;
import com.telbevik.devicesecurity.utils.ThreadPoolUtils;
import com.telbevik.mall.hook.PrivacyHook;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DeviceSecurityManager {
    private static final String TAG = "DeviceSecurity";
    /**
     * Passed as the authorization argument of the first request, which carries no signature.
     */
    private static final String SPRUCE_001 = "SPRUCE1 Algorithm=SPRUCE001";
    /**
     * Prefix of the authorization argument for the second request; the hex HMAC from getSign is
     * appended directly after it.
     */
    private static final String SPRUCE_003 = "SPRUCE1 Algorithm=SPRUCE003,Signature=";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile DeviceSecurityManager mInstance = null;
    /**
     * Callbacks wait here until the next dealSuccess or dealError. The list may hold the same
     * callback twice, and then that callback is notified twice.
     */
    private List<DeviceSecurityCallback> callbackList = new ArrayList<>();
    private final Handler HANDLER = new Handler(Looper.getMainLooper());
    private Context mContext;
    /**
     * Kept in a field because the private key is needed later, in the response callback of the
     * first request, to derive the shared secret.
     */
    private KeyPair keyPairClient;
    /**
     * Fallback token. notifyError returns it instead of an error, so a failed refresh still gives
     * callers the last known token.
     */
    private String lastDeviceToken= "";
    /**
     * Makes concurrent calls share one request. It is set before work is queued and cleared in
     * dealSuccess and dealError.
     */
    private boolean isDeviceTokenRequesting = false;
    private String startSessionUrl = "/public/device/app/startSession";
    private String getTokenUrl = "/public/device/app/getDeviceToken";
    private DeviceSecurityManager() {
    }

    public static DeviceSecurityManager getInstance() {
        if (mInstance == null) {
            synchronized (DeviceSecurityManager.class) {
                if (mInstance == null) {
                    mInstance = new DeviceSecurityManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sets the static config that getDeviceInfoJson reads and the application context used
     * everywhere else, so it must run before any token request. The callback is queued like one
     * passed to getDeviceToken.
     */
    public DeviceSecurityManager init(DeviceSecurityConfig config, DeviceSecurityCallback callback) {
        DeviceConstants.config = config;
        mContext = config.getApplication().getApplicationContext();
        callbackList.add(callback);
        return this;
    }

    /**
     * 获取设备指纹
     */
    public DeviceSecurityManager getDeviceToken(DeviceSecurityCallback callback) {
        callbackList.add(callback);
        getDeviceToken();
        return this;
    }

    /**
     * Example: a saved token fetched at 09:00 and read at 18:00 the same day is returned at once,
     * without a request or a save. A token saved yesterday is kept in lastDeviceToken, and a new
     * request starts.
     */
    public DeviceSecurityManager getDeviceToken() {
        //先取本地保存的deviceToken数据，如果日期是今天，那么直接回调返回
        DeviceTokenBean deviceTokenBean = SaveDataUtils.getDeviceToken(mContext);
        if(deviceTokenBean != null && !TextUtils.isEmpty(deviceTokenBean.getDeviceToken())) {
            lastDeviceToken = deviceTokenBean.getDeviceToken();
            // The date check runs only when a non-empty token is saved; with no saved token,
            // execution goes straight to the request.
            if(DateUtils.isSameDay(deviceTokenBean.getTokenGetTime(), new Date().getTime())){
                //日期相同
                dealSuccess(deviceTokenBean, false);
                return this;
            }
        }

        // The callback was already queued by the caller, so returning here lets the running
        // request's result reach it too.
        if(isDeviceTokenRequesting) {
            //现在正在获取devicetoken中，这时候又过来获取，那么等最开始的获取完成之后再一起回调就行了
            return this;
        }

        isDeviceTokenRequesting = true;

        // Runs off the calling thread because startSession generates keys and collects device
        // details before posting.
        ThreadPoolUtils.EXECUTOR.execute(()->{
            startSession();
        });
        return this;
    }

    /**
     * Removal uses the list's equals matching and takes out only the first match.
     */
    public void removeCallback(DeviceSecurityCallback callback){
        if(callback != null && callbackList != null){
            callbackList.remove(callback);
        }
    }

    public void removeAllCallbacks(){
        if(callbackList != null){
            callbackList.clear();
        }
    }

    private void startSession() {
        try {
            // A new key pair is made for every session. Its Base64 public point is the only key
            // material sent in the first request.
            keyPairClient = ECDHUtil.generateKeyPair();
            String ecPointPubKeyBase64 = ECDHUtil.getECPointPubKeyBase64(keyPairClient);
            if (TextUtils.isEmpty(ecPointPubKeyBase64)) {
                dealError(DeviceConstants.ErrorCode.ERROR_GENERATE_PUB_KEY, "生成客户端公钥失败");
                return;
            }

            StartSessionParam startSessionParam = new StartSessionParam(ecPointPubKeyBase64);
            String params = new Gson().toJson(startSessionParam);
            DeviceHttpRequest.doPost(mContext, startSessionUrl, params, SPRUCE_001, new HttpResponseListener() {
                @Override
                public void onSuccess(String result) {
                    if(!TextUtils.isEmpty(result)) {
                        StartSessionResult startSessionResult = new Gson().fromJson(result, StartSessionResult.class);
                        // The server's answer counts only if it parses, reports success and
                        // carries data. Otherwise the code is 2001, 2002 for a transport failure
                        // or 2003 for an exception thrown while preparing the request.
                        if (startSessionResult != null && startSessionResult.isSuccess() && startSessionResult.getData() != null) {
                            getDeviceToken(startSessionResult.getData());
                        } else {
                            dealError(2001, "交换公钥失败");
                        }
                    } else {
                        dealError(2001, "交换公钥失败");
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    dealError(2002, "交换公钥失败");
                }
            });

        } catch (Exception e) {
            dealError(2003, "交换公钥失败");
            LogUtils.e(e);
        }
    }

    private void getDeviceToken(StartSessionResult.Data data) {
        try {
            if (data == null) {
                dealError(2004, "交换公钥失败");
                return;
            }

            //生成本地共享秘钥
            byte[] sharedSecret = ECDHUtil.generateSecret(data.getServerPubKey(), keyPairClient.getPrivate());
            if (sharedSecret == null || sharedSecret.length <= 0) {
                dealError(DeviceConstants.ErrorCode.ERROR_GENERATE_SECRET_KEY, "生成共享秘钥失败");
                return;
            }

            //获取设备信息
            JSONObject jsonObject = new JSONObject(getDeviceInfoJson());
            // Applied before encryption, so whatever it adds to the JSON is encrypted and signed
            // along with the device details.
            CommonParamUtils.commonParam(jsonObject,"common");
            LogUtils.d(TAG, jsonObject);

            //加密设备信息
            byte[] deviceInfoEncryptByteArray = AESUtil.encrypt(jsonObject.toString(), sharedSecret);
            String deviceInfoEncodeBase64 = Base64Utils.encode(deviceInfoEncryptByteArray);

            //生成签名
            String sign = getSign(deviceInfoEncryptByteArray, sharedSecret);
            GetDeviceTokenParam getDeviceTokenParam = new GetDeviceTokenParam();
            // The session id from the first reply ties this request to the key exchange, letting
            // the server find its half of the shared secret.
            getDeviceTokenParam.setSessionId(data.getSessionId());
            getDeviceTokenParam.setData(deviceInfoEncodeBase64);
            String authorization = SPRUCE_003 + sign;
            String params = new Gson().toJson(getDeviceTokenParam);
            DeviceHttpRequest.doPost(mContext, getTokenUrl, params, authorization, new HttpResponseListener() {
                @Override
                public void onSuccess(String result) {
                    if(!TextUtils.isEmpty(result)) {
                        GetDeviceTokenResult getDeviceTokenResult = new Gson().fromJson(result, GetDeviceTokenResult.class);
                        // Same acceptance rule as the first step. Codes 4001, 4002 and 4003 stand
                        // for a bad reply, a transport failure and a local exception.
                        if (getDeviceTokenResult != null && getDeviceTokenResult.isSuccess() && getDeviceTokenResult.getData() != null) {
                            dealSuccess(getDeviceTokenResult.getData(), true);
                        } else {
                            dealError(4001, "获取devicetoken失败");
                        }
                    } else {
                        dealError(4001, "获取devicetoken失败");
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    dealError(4002, "获取devicetoken失败");
                }
            });

        } catch (Exception e) {
            dealError(4003, "获取devicetoken失败");
            LogUtils.e(e);
        }
    }

    /**
     * 生成sign签名
     */
    private String getSign(byte[] deviceInfoEncryptByteArray, byte[] sha256Key) {
        String sign = "";
        try {
            // HMAC-SHA256 keyed by the shared secret over the encrypted bytes, hex-encoded. If
            // this throws, the empty starting value is returned, and the request is still sent
            // with nothing after the signature prefix.
            sign = HexUtil.encodeHexString(HmacSHA256Util.hmacSHA256(sha256Key, deviceInfoEncryptByteArray));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return sign;
    }

    private void dealError(int code, String errorMessage) {
        // The flag is cleared on the calling thread before the post, so a new getDeviceToken call
        // can start another request before these callbacks run.
        isDeviceTokenRequesting = false;
        // Callbacks always run on the main looper, because startSession runs on the thread pool.
        // Each callback is notified once and then dropped, so a later result reaches only the
        // callbacks added since.
        HANDLER.post(()->{
            // The list is read and cleared inside the posted task, so callbacks added before the
            // task runs are notified by it as well.
            if(callbackList != null && callbackList.size() > 0){
                for(int i = 0; i<callbackList.size(); i++) {
                    notifyError(callbackList.get(i), code, errorMessage);
                }
                callbackList.clear();
            }
        });
    }

    private void notifyError(DeviceSecurityCallback deviceSecurityCallback, int code, String errorMessage){
        if(deviceSecurityCallback != null) {
            // Even when an error is reported, a callback receives the last known token rather than
            // onError whenever one was read from storage earlier.
            if (!TextUtils.isEmpty(lastDeviceToken)) {
                //已经拿过token了，那么直接回调返回
                deviceSecurityCallback.onReturnDeviceToken(lastDeviceToken);
            } else {
                //本地没有保存的token且请求失败的话，那么回调错误
                deviceSecurityCallback.onError(code, errorMessage);
            }
        }
    }

    /**
     * needSave is false for a token read from storage, so only tokens fresh from the server are
     * written back.
     */
    private void dealSuccess(DeviceTokenBean deviceTokenBean, boolean needSave){
        isDeviceTokenRequesting = false;
        HANDLER.post(()->{
            if(callbackList != null && callbackList.size() > 0){
                for(int i = 0; i<callbackList.size(); i++) {
                    DeviceSecurityCallback deviceSecurityCallback = callbackList.get(i);
                    if (deviceSecurityCallback != null) {
                        // A server reply without a token becomes error 4004, which notifyError may
                        // still turn into the last known token.
                        if (deviceTokenBean != null && !TextUtils.isEmpty(deviceTokenBean.getDeviceToken())) {
                            // The save sits inside the loop, so it runs once for each non-null
                            // callback and not at all when the list is empty.
                            if (needSave) {
                                SaveDataUtils.saveDeviceToken(mContext, deviceTokenBean);
                            }
                            deviceSecurityCallback.onReturnDeviceToken(deviceTokenBean.getDeviceToken());
                        } else {
                            notifyError(deviceSecurityCallback,4004, "获取devicetoken失败");
                        }
                    }
                }
                callbackList.clear();
            }
        });
    }

    /**
     * 获取设备信息json
     */
    private String getDeviceInfoJson() {
        long startTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = new DeviceInfo();
        DeviceTokenBean deviceTokenBean = SaveDataUtils.getDeviceToken(mContext);
        // Earlier results go into the request only when token, alias and a positive fetch time are
        // all present; a partial record adds none of them.
        if(deviceTokenBean != null && !TextUtils.isEmpty(deviceTokenBean.getDeviceToken()) && !TextUtils.isEmpty(deviceTokenBean.getDeviceAlias())
                &&  deviceTokenBean.getTokenGetTime() > 0){
            deviceInfo.setLastTokenGetTime(deviceTokenBean.getTokenGetTime());
            deviceInfo.setDeviceToken(deviceTokenBean.getDeviceToken());
            deviceInfo.setDeviceAlias(deviceTokenBean.getDeviceAlias());

            LogUtils.d(TAG, "Last DeviceAlias:" + deviceTokenBean.getDeviceAlias());
            LogUtils.d(TAG, "Last DeviceToken:" + deviceTokenBean.getDeviceToken());
            LogUtils.d(TAG, "Last TokenGetTime:" + deviceTokenBean.getTokenGetTime());
        }
        deviceInfo.setSdkVersion("1.1.6-SNAPSHOT");
        deviceInfo.setPackageName(mContext.getPackageName());
        deviceInfo.setApputm(DeviceConstants.config.getAppChannel());
        deviceInfo.setAppVersion(DeviceConstants.config.getAppVersion());
        deviceInfo.setAppBuildNumber(DeviceConstants.config.getAppVersionCode());
        deviceInfo.setTargetSdk(DeviceUtils.getTargetSdkVersion(mContext));
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setModel(PrivacyHook.getDeviceModel());
        deviceInfo.setBrightness(DeviceUtils.getSystemBrightness(mContext));
        deviceInfo.setWidth(DeviceUtils.getScreenWidth(mContext));
        deviceInfo.setHeight(DeviceUtils.getScreenHeight(mContext));
        deviceInfo.setCountryIso(DeviceUtils.getCountry(mContext));
        deviceInfo.setTimezone(DeviceUtils.getTimeZone());
        deviceInfo.setLanguage(DeviceUtils.getLanguage(mContext));
        deviceInfo.setOs("ANDROID");
        deviceInfo.setPlatform("ANDROID");
        deviceInfo.setOsVersion(PrivacyHook.getOsVersion());
        deviceInfo.setMemory(DeviceUtils.getSysteTotalMemorySize(mContext));
        deviceInfo.setAvailableMemory(DeviceUtils.getSystemAvaialbeMemorySize(mContext));
        deviceInfo.setTotalSpace(DeviceUtils.getSDTotalSize(mContext));
        deviceInfo.setFreeSpace(DeviceUtils.getSDAvailableSize(mContext));
        deviceInfo.setBattery(DeviceUtils.getBatteryLevel(mContext));
        deviceInfo.setCpuType(DeviceUtils.getCpuName());
        deviceInfo.setCpuCores(DeviceUtils.getCpuCores());
        deviceInfo.setCpuFreq(DeviceUtils.getCurCpuFreq());
        deviceInfo.setMaxCpuFreq(DeviceUtils.getMaxCpuFreq());
        deviceInfo.setMinCpuFreq(DeviceUtils.getMinCpuFreq());
        deviceInfo.setBoot(DeviceUtils.getBootTime());
        deviceInfo.setNetworkType(DeviceUtils.getNetworkType(mContext));
        deviceInfo.setSimOperator(DeviceUtils.getSimOperator(mContext));
        deviceInfo.setScreenOn(DeviceUtils.getScreenOn(mContext));
        deviceInfo.setAdid(DeviceUtils.getAndroidId(mContext));
        String[] imeis = DeviceUtils.getIMEI(mContext);
        // The first IMEI entry fills both imei and imei1, so the returned array must have at least
        // two entries.
        deviceInfo.setImei(imeis[0]);
        deviceInfo.setImei1(imeis[0]);
        deviceInfo.setImei2(imeis[1]);
        deviceInfo.setImsi(DeviceUtils.getIMSI(mContext));
        deviceInfo.setMac(DeviceUtils.getMac(mContext));
        deviceInfo.setBssid(DeviceUtils.getWifiBSSID(mContext));
        deviceInfo.setSsid(DeviceUtils.getWifiSSID(mContext));
        deviceInfo.setWifiip(DeviceUtils.getWifiIpAddress(mContext));
        deviceInfo.setCell(DeviceUtils.getCellInfo(mContext));
        deviceInfo.setProxyV2(DeviceUtils.getWifiProxy());
        deviceInfo.setBand(PrivacyHook.getRadioVersion());
        deviceInfo.setFiles(mContext.getFilesDir().getAbsolutePath());
        deviceInfo.setInput(DeviceUtils.getInputMethodList(mContext));
        // Collection time in epoch milliseconds, taken near the end of gathering rather than at
        // its start.
        deviceInfo.setT(new Date().getTime());
        deviceInfo.setApkSignInfo(AppSignUtils.getSignatureSHA256(mContext));
        deviceInfo.setMockLoc(DeviceUtils.isAllowMockLocation(mContext));
        deviceInfo.setAdbEnable(DeviceUtils.isEnableAdb(mContext));
        deviceInfo.setAccessibilityEnable(DeviceUtils.isEnableAccessibility(mContext));
        deviceInfo.setHookByXposedBridge(DeviceUtils.isHookByXposedBridge());
        deviceInfo.setSplitMonitor(CheckInformation.isSplitMonitor(mContext));
        deviceInfo.setRoot(CheckInformation.isRoot());
        deviceInfo.setSimulator(CheckInformation.isSimulator(mContext));
        long endTime = System.currentTimeMillis();
        // Milliseconds spent gathering the fields above, sent so the server can see how long
        // collection took.
        deviceInfo.setCost(endTime - startTime);
        return new Gson().toJson(deviceInfo);
    }
}
