/*
 * Holds one analytics event as Gson serializes it, with each field's wire key set by
 * SerializedName. ts is fixed when the object is created and event is the constant 1; every other
 * field is filled in by package code, mostly through MCAnalysisEventBuilder. toString prints only
 * the page and tracking fields and leaves out device, user and location values.
 */
package com.telbevik.android.sdk.analysis;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

class MCAnalysisEvent {

    // 创建时间的时间戳
    @SerializedName("ts")
    final long ts = System.currentTimeMillis();
    /**
     * Always 1 for every instance; no code path sets it.
     */
    @SerializedName("event")
    final int event = 1;
    @SerializedName("seq_id")
    String seq_id;
    @SerializedName("session_id")
    String session_id;
    @SerializedName("refer_id")
    String refer_id; // 上一事件id
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("open_id")
    String openId;
    @SerializedName("uid")
    long uid;
    @SerializedName("tid")
    String tid;
    @SerializedName("passport_id")
    long passportId;
    @SerializedName("app_id")
    int appId;
    @SerializedName("page_id")
    int pageId;
    @SerializedName("url")
    String url;
    @SerializedName("referrer")
    String referrer;
    @SerializedName("area_id")
    int areaId;
    @SerializedName("city_id")
    int cityId;
    @SerializedName("app_system")
    String appSystem;
    @SerializedName("app_runtime")
    String appRuntime;
    @SerializedName("app_version")
    String appVersion;
    @SerializedName("sdk_ver")
    String sdkVersion;
    @SerializedName("sn")
    String sn;
    @SerializedName("os")
    String os;
    @SerializedName("os_version")
    String osVersion;
    @SerializedName("mno")
    String mno;
    @SerializedName("net")
    String net;
    @SerializedName("ts_offset")
    long tsOffset;
    @SerializedName("latitude")
    String latitude;
    @SerializedName("longitude")
    String longitude;
    /**
     * 0 means unset, and MCAnalysisEventBuilder.start refuses to send an event with type 0.
     */
    @SerializedName("type")
    int type; // 1、浏览；2、点击；3、滑动；4、位置；5、崩溃；6、捕获；7、启动；8、曝光
    @SerializedName("spm")
    String spm;
    @SerializedName("xpath")
    String xpath;
    @SerializedName("daq_mode")
    String daq_mode;
    /**
     * The builder assigns MCAnalysisParamBuilder's own map here, not a copy; the field is null
     * when no params were given.
     */
    @SerializedName("params")
    Map<String, Object> params;
    @SerializedName("extra")
    Map<String, Object> extra;

    /**
     * ts, identifiers, location and device fields are left out of this string.
     */
    @Override
    public String toString() {
        return "MCAnalysisEvent{" +
                "pageId=" + pageId +
                ", url='" + url + '\'' +
                ", referrer='" + referrer + '\'' +
                ", type=" + type +
                ", spm='" + spm + '\'' +
                ", xpath='" + xpath + '\'' +
                ", seq_id='" + seq_id + '\'' +
                ", session_id='" + session_id + '\'' +
                ", refer_id='" + refer_id + '\'' +
                ", params=" + params +
                ", extra=" + extra +
                '}';
    }
}
