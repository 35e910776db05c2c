package com.telbevik.android.sdk.analysis;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads a batch of events as one JSON POST. The host is picked from the environment of the
 * config this uploader was built with.
 */
class CallFactoryJson implements CallFactory {

    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient okHttpClient;
    boolean enableLog = false;

    /**
     * The env of the config this uploader belongs to; it picks the host.
     */
    private final int env;

    CallFactoryJson(OkHttpClient okHttpClient, int env) {
        this.okHttpClient = okHttpClient;
        this.env = env;
    }

    public boolean call(byte[] bytes) {
        try {
            String url;
            // An environment outside 0 to 3 sends no request and returns false.
            switch (env) {
                case 3:
                    url = "https://logengine.example";
                    break;
                case 2:
                    url = "https://pre-logengine.example";
                    break;
                case 1:
                    url = "https://logengine-test.example";
                    break;
                case 0:
                    url = "";
                    break;
                default:
                    Log.fatal("环境值=%s当前不支持", env);
                    return false;
            }

            RequestBody body = RequestBody.create(JSON, bytes);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();

            Response response = okHttpClient.newCall(request).execute();

            // Any 2xx status counts as delivered. A missing or unparsable body is only logged and
            // still returns true.
            if (response.isSuccessful()) {
                AnalysisResponse res;
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    try {
                        res = GsonUtil.toObject(responseBody.charStream(), AnalysisResponse.class);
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

    /**
     * The whole list becomes one JSON array, written by the shared Gson with nulls kept.
     */
    public byte[] list2bytes(List<MCAnalysisEvent> list) {
        return GsonUtil.toJson(list).getBytes();
    }
}
