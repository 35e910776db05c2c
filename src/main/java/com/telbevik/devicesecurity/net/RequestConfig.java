/*
 * Holds the two timeouts and three base URLs used by DeviceHttpRequest. The fields can be
 * reassigned, but the timeouts are read only once, when the shared client is built.
 */
package com.telbevik.devicesecurity.net;

/**
 * @Description: 请求配置
 */
public class RequestConfig {


    /**
     * 连接超时时间(单位：s)
     */
    public static int CONNECT_TIME_OUT = 15;

    /**
     * 读取超时时间(单位：s)
     */
    public static int READ_TIME_OUT = 15;
    /**
     * 设置基地址
     */
    public static String BASE_URL_PRODUCT = "https://device.shop.example";
    public static String BASE_URL_STAGE = "https://device.stage.shop.example";
    public static String BASE_URL_TEST = "https://device.test.shop.example";

}
