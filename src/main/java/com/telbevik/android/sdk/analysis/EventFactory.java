package com.telbevik.android.sdk.analysis;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.telbevik.mall.hook.PrivacyHook;
import com.zalrelin.daq.utils.proto.ProtoDaq;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Fills events and risk records from the SDK config and device state.
 */
class EventFactory {

    /**
     * Root-check cache: -1 not checked yet, 0 not rooted, 1 rooted. It is static, so it lives for
     * the whole process.
     */
    private static int isRooted = -1;

    /**
     * Mutates and returns the same event. Interceptors run first and can edit params and extra.
     * The identity and device fields below are always overwritten from the config, so earlier
     * values on them are lost.
     */
    static MCAnalysisEvent fillAnalysisEvent(MCAnalysisEvent event, MCAnalysisConfig config) {

        Application application = config.application;
        MCAnalysisParamNecessary necessary = config.paramNecessary;

        if (config.paramInterceptor != null) {
            // A null map is replaced by a new insertion-ordered map, so an interceptor never
            // receives null.
            Map<String, Object> params = event.params != null ? event.params : new LinkedHashMap<>();
            config.paramInterceptor.intercept(params);
            event.params = params;
            // A "tid" param overrides event.tid. The string concatenation turns a null value into
            // "null", and a number 42 into "42".
            if (params.containsKey("tid")) {
                event.tid = params.get("tid") + "";
            }
        }
        if (config.extraInterceptor != null) {
            Map<String, Object> extra = event.extra != null ? event.extra : new LinkedHashMap<>();
            config.extraInterceptor.intercept(extra);
            event.extra = extra;
        }

        // net is always sent empty from here.
        event.net = "";
        event.mno = Util.getMCCAndMNC(application);
        event.cityId = necessary.cityId();
        event.areaId = necessary.areaId();
        event.latitude = necessary.latitude();
        event.longitude = necessary.longitude();

        event.uid = necessary.uid();
        event.passportId = necessary.passportId();
        event.openId = necessary.openId();
        event.appId = necessary.appId();
        event.appVersion = necessary.appVersion();
        event.appRuntime = "native";
        event.appSystem = "android";
        event.sn = Util.getSimSerialNumber(application);
        event.deviceId = necessary.deviceId();
        // This SDK version string goes out with every event.
        event.sdkVersion = "2.8.7";
        event.os = Build.BRAND + "," + PrivacyHook.getDeviceModel();
        event.osVersion = PrivacyHook.getOsVersion();

        return event;
    }

    /**
     * ts marks when the builder was created. fillRisk measures tsOffset from it.
     */
    static ProtoDaq.Daq.Risk.Builder createRiskBuilder() {
        return ProtoDaq.Daq.Risk.newBuilder().setTs(System.currentTimeMillis());
    }

    static ProtoDaq.Daq.Risk fillRisk(ProtoDaq.Daq.Risk.Builder builder, Context context, MCAnalysisParamNecessary necessary, final boolean uploadInstalledApp) {

        long cur = System.currentTimeMillis();
        // root check result is cached after the first lookup
        boolean isAppRoot = false;
        if (isRooted != -1) {
            isAppRoot = isRooted == 1;
        } else {
            isAppRoot = RiskUtil.isAppRoot();
            isRooted = isAppRoot ? 1 : 0;
        }
        // event 2 marks a risk record. The hooked and wechat flags are true when
        // RiskUtil.getAppName returns a non-empty name for that package. buildDisplay is height x
        // width, e.g. "2340x1080". tsOffset is fill time minus builder ts: created at 1000 ms and
        // filled at 1350 ms gives 350.
        builder.setEvent(2)
                .setUid((int) necessary.uid())
                .setPassportId(necessary.passportId())
                .setDeviceId(Util.getNonNull(necessary.deviceId()))
                .setDeviceName(Util.getNonNull(PrivacyHook.getDeviceModel()))
                .setSsid(Util.getNonNull(Util.getSSID(context)))
                .setLat(Util.getNonNull(necessary.latitude()))
                .setLng(Util.getNonNull(necessary.longitude()))
                .setPackageName(Util.getNonNull(context.getPackageName()))
                .setAppId(necessary.appId())
                .setAppVersion(Util.getNonNull(necessary.appVersion()))
                .setIsRooted(isAppRoot)
                .setIsHooked(!TextUtils.isEmpty(RiskUtil.getAppName(context, "de.robv.android.xposed.installer")))
                .setAndroidId(Util.getNonNull(RiskUtil.getAndroidID(context)))
                .setBuildRelease(Util.getNonNull(PrivacyHook.getOsVersion()))
                .setBuildDisplay(RiskUtil.getScreenHeight(context) + "x" + RiskUtil.getScreenWidth(context))
                .setBuildProduct(Util.getNonNull(Build.BRAND + " " + PrivacyHook.getDeviceModel()))
                .setBuildTags(Util.getNonNull(Build.TAGS))
                .setBatteryStatus(Util.getNonNull(Util.getBatteryStatus(context)))
                .setLanguage(Util.getNonNull(Locale.getDefault().getLanguage()))
                .setTimeZone(Util.getNonNull(TimeZone.getDefault().getID()))
                .setBootTime(SystemClock.elapsedRealtime())
                .setCurrentTime(cur)
                .setDeviceTotalMemorySize(Util.getSysteTotalMemorySize(context))
                .setDeviceAvailableMemorySize(Util.getSystemAvaialbeMemorySize(context))
                .setSdTotalSize(Util.getSDTotalSize(context))
                .setSdAvailableSize(Util.getSDAvailableSize(context))
                .setMaxCpuFreq(Util.getMaxCpuFreq())
                .setMinCpuFreq(Util.getMinCpuFreq())
                .setCurCpuFreq(Util.getCurCpuFreq())
                .setCpuInfo(Util.getNonNull(Util.getCpuInfo()))
                .setCpuName(Util.getNonNull(Util.getCpuName()))
                .setRunningTasks(Util.getNonNull(Util.getRunningTasks(context)))
                .setWechatExist(!TextUtils.isEmpty(RiskUtil.getAppName(context, "com.tencent.mm")))
                .setOpenId(necessary.openId())
                .setWifiList(Util.getWifiListString(context))
                .setTsOffset((int) (cur - builder.getTs()));
        // postRisk(true) also sends the installed packages, as a JSON array of package names.
        if (uploadInstalledApp) {
            List<String> packages = new LinkedList<>();
            for (PackageInfo info : PrivacyHook.getInstalledPackages(context.getPackageManager(), 0)) {
                packages.add(info.packageName);
            }
            builder.setPackageList(GsonUtil.toJson(packages));
        }

        return builder.build();
    }

}
