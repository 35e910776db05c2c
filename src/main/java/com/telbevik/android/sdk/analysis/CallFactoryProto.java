package com.telbevik.android.sdk.analysis;

import com.zalrelin.daq.utils.proto.ProtoDaq;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Protobuf variant of the uploader. It uses the same environment-to-host mapping as the JSON
 * factory, but posts to the encryptLog path and encodes the batch as a single Daq message.
 */
public class CallFactoryProto implements CallFactory {

    private static final MediaType PROTO = MediaType.parse("application/x-protobuf; charset=UTF-8");
    private OkHttpClient okHttpClient;
    /**
     * On by default, but every message still goes through Log, which prints only while Log's
     * global flag is enabled.
     */
    boolean enableLog = true;

    /**
     * The env of the config this uploader belongs to; it picks the host.
     */
    private final int env;

    CallFactoryProto(OkHttpClient okHttpClient, int env) {
        this.okHttpClient = okHttpClient;
        this.env = env;
    }

    public boolean call(byte[] bytes) {
        return upload(bytes);
    }

    private boolean upload(byte[] bytes) {
        try {
            String url;
            // Environments other than 0 to 3 return false without sending anything.
            switch (env) {
                case 3:
                    url = "https://logengine.example/encryptLog";
                    break;
                case 2:
                    url = "https://pre-logengine.example/encryptLog";
                    break;
                case 1:
                    url = "https://logengine-test.example/encryptLog";
                    break;
                case 0:
                    url = "";
                    break;
                default:
                    Log.fatal("环境值=%s当前不支持", env);
                    return false;
            }

            RequestBody body = RequestBody.create(PROTO, bytes);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();

            Response response = okHttpClient.newCall(request).execute();

            // Only the HTTP status decides the result. A missing or unparsable body is logged, and
            // a 2xx still returns true.
            if (response.isSuccessful()) {
                ProtoDaq.Daq.ResponeResult res;
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    try {
                        // bytes() reads the whole response body into memory before parsing.
                        res = ProtoDaq.Daq.ResponeResult.parseFrom(responseBody.bytes());
                        if (enableLog) {
                            Log.d("埋点接口请求返回 -> %s", res);
                        }
                    } catch (Exception e) {
                        if (enableLog) {
                            Log.e(e);
                        }
                    }
                } else {
                    if (enableLog) {
                        Log.e("埋点接口没有返回数据！！！");
                    }
                }
                response.close();
                return true;
            } else {
                if (enableLog) {
                    Log.d("埋点接口请求失败，httpCode=%s", response.code());
                }
                response.close();
                return false;
            }
        } catch (Exception e) {
            if (enableLog) {
                Log.e(e);
            }
        }
        return false;
    }

    public byte[] list2bytes(List<MCAnalysisEvent> list) {

        // One Dot per event, added in list order. An empty list still produces a valid Daq with no
        // dots.
        ProtoDaq.Daq.Builder builder = ProtoDaq.Daq.newBuilder();
        for (MCAnalysisEvent ae : list) {
            // Every dot carries event 1, while EventFactory.fillRisk uses 2. String fields pass
            // through Util.getNonNull because protobuf string setters reject null. uid is narrowed
            // to int. params and extra travel as embedded JSON strings.
            ProtoDaq.Daq.Dot dot = ProtoDaq.Daq.Dot.newBuilder().setEvent(1)
                    .setUid((int) ae.uid)
                    .setPassportId(ae.passportId)
                    .setOpenId(Util.getNonNull(ae.openId))
                    .setAppId(ae.appId)
                    .setAppVersion(Util.getNonNull(ae.appVersion))
                    .setAppRuntime(Util.getNonNull(ae.appRuntime))
                    .setAppSystem(Util.getNonNull(ae.appSystem))
                    .setDeviceId(Util.getNonNull(ae.deviceId))
                    .setTid(Util.getNonNull(ae.tid))
                    .setSn(Util.getNonNull(ae.sn))
                    .setSdkVer(Util.getNonNull(ae.sdkVersion))
                    .setOs(Util.getNonNull(ae.os))
                    .setOsVersion(Util.getNonNull(ae.osVersion))
                    .setPageId(ae.pageId)
                    .setUrl(Util.getNonNull(ae.url))
                    .setReferrer(Util.getNonNull(ae.referrer))
                    .setSessionId(Util.getNonNull(ae.session_id))
                    .setReferId(Util.getNonNull(ae.refer_id))
                    .setSeqId(Util.getNonNull(ae.seq_id))
                    .setType(ae.type)
                    .setSpm(Util.getNonNull(ae.spm))
                    .setParams(Util.getNonNull(GsonUtil.toJson(ae.params)))
                    .setExtra(Util.getNonNull(GsonUtil.toJson(ae.extra)))
                    .setTs(ae.ts)
                    .setTsOffset(ae.tsOffset)
                    .setNet(Util.getNonNull(ae.net))
                    .setMno(Util.getNonNull(ae.mno))
                    .setCityId(ae.cityId)
                    .setAreaId(ae.areaId)
                    .setLatitude(Util.getNonNull(ae.latitude))
                    .setLongitude(Util.getNonNull(ae.longitude))
                    .build();
            builder.addDot(dot);
        }

        // If toString fails, only the log text becomes empty. The same bytes are still returned
        // for upload.
        ProtoDaq.Daq daq = builder.build();
        if (enableLog) {
            String log;
            try {
                log = daq.toString();
            } catch (Exception e) {
                log = "";
                Log.e("打印埋点信息报错 -> %s", e);
            }
            Log.d("埋点上传的数据 -> %s", log);
        }
        return daq.toByteArray();
    }
}
