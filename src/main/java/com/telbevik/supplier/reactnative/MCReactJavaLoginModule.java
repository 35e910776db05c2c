/*
 * Exposes login, password change, logout, toasts and a loading indicator to JavaScript as
 * "MCLogin", all through MCAuth. Each method that takes a promise stores it in the single mPromise
 * field and then starts an MCAuth flow. Shared listener objects resolve whatever promise is stored
 * when the flow reports back. So only one request can be pending at a time: a newer call replaces
 * the stored promise. Replies are always resolved, never rejected, and carry an errCode telling
 * the outcome.
 */
package com.telbevik.supplier.reactnative;

import android.graphics.Color;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.MCLoginListener;
import com.telbevik.loginlibrary.ifc.MCLogoutListener;
import com.telbevik.loginlibrary.ifc.MCUpdateListener;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;

import java.util.LinkedHashMap;

public class MCReactJavaLoginModule extends ReactContextBaseJavaModule {

    /**
     * Passed to setYunTuAppId in login.
     */
    private static final String YUNTU_ID = "24";
    private ReactApplicationContext mReactApplicationContext;
    /**
     * The promise that is waiting for a reply. login, changePassword, logout and
     * showWithFunctionIndex each overwrite it.
     */
    private Promise mPromise;

    public MCReactJavaLoginModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactApplicationContext = reactContext;
    }

    @Override
    public String getName() {
        return "MCLogin";
    }

    @ReactMethod
    public void login(Promise promise) {
        // loginListener resolves this with errCode 0 on success, and with errCode -1 when the
        // user closes the login page.
        mPromise = promise;

        // LinkedHashMap keeps insertion order, so the agreements are passed as the user agreement
        // first, then the privacy policy.
        LinkedHashMap<String, String> agreements = new LinkedHashMap<>();
        agreements.put("用户协议", "https://material-page.vendor.example/richText/1000867");
        agreements.put("隐私政策", "https://material-page.vendor.example/richText/1000880");

        MCAuth.ConfigManager configManager = new MCAuth.ConfigManager()
                .setAgreements(agreements)
                .setYunTuAppId(YUNTU_ID)
                .setThemeColor(Color.parseColor("#0091ff"))
                .setSupportLoginType(12)
                .setIsRegisterAndLogin(true)
                .setIsFinishLoginWhenLogin(false);
        // initEnvMode runs after the other settings, so the mode it sets is part of the config
        // that is built.
        initEnvMode(configManager);
        configManager.build().login(getCurrentActivity(), 4, loginListener);
    }


    /**
     * The reply has errCode 0, the result bean as JSON under "data", and "userInfo"; a closed
     * page replies errCode -1 alone.
     */
    private MCLoginListener loginListener = new MCLoginListener() {
        @Override
        public void onSuccess(LoginResultBean bean) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("errCode", 0);
            writableMap.putString("data", new Gson().toJson(bean));

            WritableMap userInfo = Arguments.createMap();
            // userInfo holds the phone only when the stored value is non-empty; otherwise the
            // reply carries an empty userInfo map.
            String phone = MCSharedPreferencesUtil.getString("phone");
            if (!phone.equals("")) {
                userInfo.putString("phone", phone);
            }
            writableMap.putMap("userInfo", userInfo);
            mPromise.resolve(writableMap);
        }

        @Override
        public void onClose() {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("errCode", -1);
            mPromise.resolve(writableMap);
        }
    };


    @ReactMethod
    public void changePassword(Promise promise) {
        this.mPromise = promise;
        // Uses the shared MCAuth instance directly and builds no ConfigManager.
        MCAuth.getInstance().update(getCurrentActivity(), 6, updateListener);
    }


    /**
     * On success it sends the same reply shape as loginListener.onSuccess: errCode 0, the bean as
     * JSON and userInfo.
     */
    private MCUpdateListener updateListener = new MCUpdateListener() {
        @Override
        public void onSuccess(LoginResultBean bean) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("errCode", 0);
            writableMap.putString("data", new Gson().toJson(bean));
            WritableMap userInfo = Arguments.createMap();
            String phone = MCSharedPreferencesUtil.getString("phone");
            if (!phone.equals("")) {
                userInfo.putString("phone", phone);
            }
            writableMap.putMap("userInfo", userInfo);
            mPromise.resolve(writableMap);
        }
    };


    @ReactMethod
    public void logout(Promise promise) {
        mPromise = promise;
        // The reply reaches the promise through logoutListener.
        MCAuth.getInstance().logout(logoutListener);
    }


    /**
     * The reply holds only errCode: 0 on success, -1 on error.
     */
    private MCLogoutListener logoutListener = new MCLogoutListener() {
        @Override
        public void onSuccess() {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("errCode", 0);
            mPromise.resolve(writableMap);
        }

        @Override
        public void onError() {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("errCode", -1);
            mPromise.resolve(writableMap);
        }
    };

    @ReactMethod
    public void quitLog() {
        // Takes no promise and sends no reply of its own.
        MCAuth.getInstance().closeLoginPage();
    }

    @ReactMethod
    public void showToast(String info) {
        // A null message is ignored.
        if (info == null) {
            return;
        }
        // Any exception while making or showing the toast is caught and printed, so the JavaScript
        // call does not fail.
        try {
            Toast toast = Toast.makeText(Global.getContext(), null, Toast.LENGTH_SHORT);
            toast.setText(info);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void showLoading() {
        MCAuth.getInstance().showLoading();
    }

    @ReactMethod
    public void dismissLoading() {
        MCAuth.getInstance().hideLoading();
    }

    @ReactMethod
    public void showWithFunctionIndex(int functionIndex, Promise promise) {
        this.mPromise = promise;

        LinkedHashMap<String, String> agreements = new LinkedHashMap<>();
        agreements.put("用户协议", "https://online.vendor.example/mapp/main/index?id=4597#/cms");
        agreements.put("隐私政策", "https://online.vendor.example/mapp/main/index?id=41955#/cms");

        MCAuth.ConfigManager configManager = new MCAuth.ConfigManager();
        initEnvMode(configManager);
        configManager.setAgreements(agreements);


        // Example: 0 logs in with login type 31. 9 does the same with a blue theme and a corner
        // radius of 5. 7 runs the password update and 8 runs logout. Any other index starts
        // nothing, so the stored promise gets no reply from this call.
        switch (functionIndex) {
            case 0:
                configManager.setSupportLoginType(31);
                configManager.build().login(getCurrentActivity(), 4, loginListener);
                break;
            case 7:
                // Cases 7 and 8 ignore configManager, just as changePassword and logout do.
                MCAuth.getInstance().update(getCurrentActivity(), 6, updateListener);
                break;
            case 8:
                MCAuth.getInstance().logout(logoutListener);
                break;
            case 9:
                configManager.setSupportLoginType(31);
                configManager.setThemeColor(Color.parseColor("#0000ff"));
                configManager.setBtnCornerRadius(5f);
                configManager.build().login(getCurrentActivity(), 4, loginListener);
                break;
            default:
                break;
        }

    }

    /**
     * Both login paths pass their config through here, so each gets mode 3.
     */
    private void initEnvMode(MCAuth.ConfigManager configManager) {
        configManager.setMode(3);
    }
}
