package com.telbevik.supplier.reactnative;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.telbevik.mall.hook.PrivacyHook;
import com.telbevik.react.bridge.utils.LogUtils;

import java.util.List;

public class MCReactJavaMapMarkerModule extends ReactContextBaseJavaModule {

    public MCReactJavaMapMarkerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SCMMapMarker";
    }


    @ReactMethod
    public void markLocation(double latitude,
                             double longitude,
                             @Nullable String title,
                             @Nullable String content,
                             @Nullable String coord_type,
                             @Nullable String traffic,
                             final Promise promise) {

        if (isInstalledApp(getCurrentActivity(), "com.baidu.BaiduMap")) {
            String packageName = getCurrentActivity().getPackageName();
            // String.replace changes every occurrence of "com". Example: "com.telbevik.supplier"
            // becomes "andr.telbevik.supplier".
            String src = packageName.replace("com", "andr");
            StringBuilder url = new StringBuilder("baidumap://map/marker?");
            url.append("location=" + latitude + "," + longitude);
            // Title and content are appended as given; by Java string concatenation, a null value
            // becomes the text "null".
            url.append("&title=" + title);
            url.append("&content=" + content);
            // coord_type and traffic are added only when they are given.
            if (coord_type != null) {
                url.append("&coord_type=");
                url.append(coord_type);
            }
            if (traffic != null) {
                url.append("&traffic=");
                url.append(traffic);
            }
            url.append("&src=");
            url.append(src);
            Intent intent = new Intent();
            intent.setData(Uri.parse(url.toString()));
            try {
                getCurrentActivity().startActivity(intent);
                promise.resolve(generateResp(0));
            } catch (ActivityNotFoundException e) {
                LogUtils.e(e.getMessage());
                promise.resolve(generateErrResp());
            }
        } else {
            markLocationWeb(latitude, longitude, title, content, coord_type);
            // Resolves with 0 right after starting the web page; this path reports no failure.
            promise.resolve(generateResp(0));
        }
    }


    public void markLocationWeb(double latitude,
                                double longitude,
                                @Nullable String title,
                                @Nullable String content,
                                @Nullable String coord_type) {
        String packageName = getCurrentActivity().getPackageName();
        // Example: "com.telbevik.supplier" becomes "webapp.telbevik.supplier".
        String src = packageName.replace("com", "webapp");
        StringBuilder url = new StringBuilder("http://api.map.baidu.com/");
        url.append("marker?");
        url.append("location=" + latitude + "," + longitude);
        url.append("&title=" + title);
        url.append("&content=" + content);
        // This path asks for the HTML page and drops the traffic argument.
        url.append("&output=html");
        if (coord_type != null) {
            url.append("&coord_type=");
            url.append(coord_type);
        }
        url.append("&src=");
        url.append(src);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url.toString()));
        getCurrentActivity().startActivity(intent);
    }


    /**
     * Compares package names without regard to case by lowercasing both sides. It returns false
     * when the package list is null or has no match.
     */
    public boolean isInstalledApp(Context context, String packageName) {
        boolean hasInstalled = false;
        // 判断指定包名的应用是否已安装
        packageName = packageName.toLowerCase();
        List<PackageInfo> installedPackages = PrivacyHook.getInstalledPackages(context.getPackageManager(), 0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);
                String pkg = packageInfo.packageName.toLowerCase();
                if (packageName.equals(pkg)) {
                    hasInstalled = true;
                    break;
                }
            }
        }
        return hasInstalled;
    }


    private WritableMap generateErrResp() {
        // Gives the reply with errCode -1.
        return generateResp(-1);
    }

    /**
     * A reply holding only errCode: 0 once the map is opened, -1 on error.
     */
    private WritableMap generateResp(int errCode) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("errCode", errCode);
        return writableMap;
    }

}
