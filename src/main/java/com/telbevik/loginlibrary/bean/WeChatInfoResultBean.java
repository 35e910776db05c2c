package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

public class WeChatInfoResultBean implements Serializable {
    private String headimgurl;
    private String nickname;
}
