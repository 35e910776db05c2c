package com.telbevik.loginlibrary.bean;

/**
 * 第三方绑定手机号后的登录结果
 */
public class ThirdPartyLoginResult extends LoginResultBean {
}
