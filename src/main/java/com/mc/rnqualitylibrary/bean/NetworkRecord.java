package com.mc.rnqualitylibrary.bean;

import java.io.Serializable;

/**
 * One request of the app's OkHttp client and its response, as NetworkManager recorded them.
 * Serializable, so it can be handed to NetworkRecordDetailActivity and kept in SPHelper.
 */
public class NetworkRecord implements Serializable {

    public Request mRequest;
    public String mResponseBody;
    public int mResponseCode;
    /** 请求头与请求体的字节数 */
    public long requestLength;
    /** 响应体的字节数 */
    public long responseLength;

    public static class Request implements Serializable {
        public String url;
        public String method;
        public String headers;
        public String postData;
    }
}
