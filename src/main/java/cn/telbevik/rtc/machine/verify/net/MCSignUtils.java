/*
 * Builds a request signature from the app key, a device description, the method name, the JSON
 * parameters and a timestamp, then hashes it with MD5 between two copies of the app secret. The
 * device description comes from getDeviceJson, which collects values from MachineVerifySdk,
 * PrivacyHook and RtcSystemUtil into one JSON string.
 */
package cn.telbevik.rtc.machine.verify.net;

import android.util.Log;

import cn.telbevik.rtc.base.RtcSystemUtil;
import cn.telbevik.rtc.machine.verify.MachineVerifySdk;

import com.telbevik.mall.hook.PrivacyHook;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MCSignUtils {
    private static final String TAG = "MCSignUtils";
    private static String sign;

    public static String getSign(String method, String param_json, long timestamp) {
        StringBuilder signString = new StringBuilder("app_key=" + MachineVerifySdk.INSTANCE.getAppKey());
        String deviceJson = getDeviceJson();

        // Pairs are joined with no separator, in this fixed order, so the hash only matches if the
        // other side uses the same order; e.g. method "m", params "{}", timestamp 5 gives
        // "app_key=K" + "device_json=J" + "device_type=1method=mparam_json={}timestamp=5".
        signString.append("device_json=").append(deviceJson)
                .append("device_type=").append("1")
                .append("method=").append(method)
                .append("param_json=").append(param_json)
                .append("timestamp=").append(timestamp);
        String signContent = signString.toString();
        try {
            sign = MD5Utils.MD5(MachineVerifySdk.INSTANCE.getAppSecret() + signContent + MachineVerifySdk.INSTANCE.getAppSecret());
            Log.e(TAG, "getSign: " + signContent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sign;
    }

    /**
     * 设备信息
     */
    public static String getDeviceJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The ua value is the app key, OS version and device model joined with commas.
            jsonObject.put("ua", MachineVerifySdk.INSTANCE.getAppKey() + "," + PrivacyHook.getOsVersion() + "," + PrivacyHook.getDeviceModel());
            jsonObject.put("device_id", MachineVerifySdk.INSTANCE.getDeviceId());
            jsonObject.put("verify_sdk_version", "1.0.5");
            jsonObject.put("passport_sdk_version", MachineVerifySdk.INSTANCE.getPassportSdkVersion());
            jsonObject.put("app_version", RtcSystemUtil.INSTANCE.getAppVersionName());
            jsonObject.put("device_sym", "Android " + PrivacyHook.getOsVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
