/*
 * The arguments are serialised into a JSON array string once, in the constructor, so later changes
 * to them are not seen; toString rebuilds the outer object on each call.
 */
package com.telbevik.android.sdk.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生调用 js 的一条消息：{"method":…, "callbackId":…, "data":"<参数的 JSON 数组>"}
 */
class CallInfo {
    private final String method;
    private final int callbackId;
    private final String data;

    CallInfo(String method, int callbackId, Object[] args) {
        this.method = method;
        this.callbackId = callbackId;
        // Null args become [], and args {1, "a"} become [1,"a"].
        this.data = new JSONArray(java.util.Arrays.asList(args == null ? new Object[0] : args)).toString();
    }

    int getCallbackId() {
        return callbackId;
    }

    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("method", method);
            jo.put("callbackId", callbackId);
            jo.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
}
