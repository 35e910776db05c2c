/*
 * Read-only profile result with headimgurl and nickname; both stay null unless set reflectively.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

public class WeChatInfoResultBean implements Serializable {
    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
