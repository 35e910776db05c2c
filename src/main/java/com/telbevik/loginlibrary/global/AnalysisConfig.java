/*
 * Collects the constant codes, map keys, page URLs, page ids and spm strings that the login flow
 * uses to label events. All members are static. The only values built at run time are the URL
 * strings, which are joined to BASE_URL when the class is initialised.
 */
package com.telbevik.loginlibrary.global;

public class AnalysisConfig {

    /**
     * Result types run from 1 to 5, and only 5 means success.
     */
    public static final int RESULT_TYPE_NETWORK_ERROR = 1;//网络请求失败
    public static final int RESULT_TYPE_RESPONSE_ERROR = 2;//返回结果异常
    public static final int RESULT_TYPE_WX_FAILED = 3;//微信登录失败
    public static final int RESULT_TYPE_ZFB_FAILED = 4;//支付宝授权失败
    public static final int RESULT_TYPE_SUCCESS = 5;

    /**
     * Login sources use 1 to 10 with no repeats. CONFIRM_ACCOUNT takes 7 even though it is
     * declared after 8 and 9, so a new source needs a value above 10.
     */
    public static final int LOGIN_FROM_WX = 1;
    public static final int LOGIN_FROM_ZFB = 2;
    public static final int LOGIN_FROM_PSD = 3;
    public static final int LOGIN_FROM_SMS = 4;
    public static final int LOGIN_FROM_SHANYAN = 5;
    public static final int LOGIN_FROM_BIND_TEL = 6;
    public static final int LOGIN_FROM_BIND_TEL_ERROR = 8;

    public static final int LOGIN_FROM_CONFIRM_ACCOUNT_ERROR = 9;
    public static final int LOGIN_FROM_CONFIRM_ACCOUNT = 7;
    public static final int LOGIN_FROM_SMS_VERIFY = 10;


    /**
     * KEY_LOGIN_TIME holds "enter_time", so a search by the key's value will not find
     * "login_time".
     */
    public static final String KEY_RESULT_TYPE ="result_type";
    public static final String KEY_ENTER_SOURCE ="enter_source";
    public static final String KEY_CODE_SOURCE = "code_source";
    public static final String KEY_LEAVE_SOURCE = "leave_source";
    public static final String KEY_BUSINESS_SOURCE = "business_source";
    public static final String KEY_LOGIN_TIME = "enter_time";
    public static final String KEY_TIME = "time";
    public static final String KEY_TIME_STAMP = "time_stamp";
    public static final String KEY_MESSAGE = "message";
    /**
     * BASE_URL is not final, so the URL constants below are built once during class initialisation
     * and not at compile time. Changing BASE_URL later leaves them as they were. It must stay
     * declared above them, because static initialisers run in text order.
     */
    private static String BASE_URL = "https://passport.example";

    public static final String URL_LOGIN_PAGE = BASE_URL + "/passport_enter";
    public static final String URL_TEL_AUTH_PAGE = BASE_URL + "/passport_tel";
    public static final String URL_BIND_TEL_PAGE = BASE_URL + "/passport_tel_bind";
    public static final String URL_SET_PSD_PAGE = BASE_URL + "/passport_code";
    public static final String URL_SHANYAN_PAGE = BASE_URL + "/flashcheck";
    public static final String URL_ENTER_SDK_PAGE = BASE_URL + "/intoSDK";
    public static final String URL_LEAVE_SDK_PAGE = BASE_URL + "/leaveSDK";
    public static final String URL_CONFIRM_ACCOUNT_FAIL_PAGE = BASE_URL + "/passport_fail";
    public static final String URL_RESULT_PAGE = BASE_URL + "/result_page";
    public static final String URL_SMS_VERIFY_PAGE = BASE_URL + "/safe_message";


    /**
     * Page ids run from 3672 to 3679 in the same order as the URLs above, then jump to 3741 for
     * the result page and 3922 for the SMS verify page.
     */
    public static final int PAGE_ID_LOGIN = 3672;
    public static final int PAGE_ID_TEL_AUTH = 3673;
    public static final int PAGE_ID_BIND_TEL = 3674;
    public static final int PAGE_ID_SET_PSD = 3675;
    public static final int PAGE_ID_SHAN_YAN = 3676;
    public static final int PAGE_ID_ENTER_SDK=3677;
    public static final int PAGE_ID_LEAVE_SDK=3678;
    public static final int PAGE_ID_CONFIRM_ACCOUNT_FAIL=3679;
    public static final int PAGE_ID_RESULT_PAGE= 3741;
    public static final int PAGE_ID_SMS_VERIFY = 3922;






    //登陆页面相关spm
    public static final String SPM_LOGIN_PAGE_LOGIN="n.3672.6848";//登陆点击
    /**
     * Each spm string has the form n.<page id>.<item>, and its middle part equals the PAGE_ID of
     * its page. All the login entries use 3672.
     */
    public static final String SPM_LOGIN_PAGE_WX_LOGIN="n.3672.6847";//微信登陆
    public static final String SPM_LOGIN_PAGE_ZFB_LOGIN="n.3672.6846";//支付宝登陆
    public static final String SPM_LOGIN_PAGE_TEL_LOGIN="n.3672.6845";//其他手机号登陆
    public static final String SPM_LOGIN_PAGE_PSD_LOGIN="n.3672.6851";//密码登陆
    public static final String SPM_LOGIN_PAGE_GET_VERTIFY_CODE="n.3672.6852";//获取验证码
    public static final String SPM_LOGIN_PAGE_SOUND_VERTIFY_CODE="n.3672.6853";//语音验证码
    public static final String SPM_LOGIN_SMS_LOGIN = "n.3672.6849";//短信验证码登录点击
    public static final String SPM_LOGIN_PAGE_QA= "n.3672.7227";//常见问题
    public static final String SPM_LOGIN_FORGET_PSD ="n.3672.6850";//忘记密码
    //手机号码校验页面
    public static final String SPM_TEL_AUTH_PAGE_CHANGE_TEL_NUM = "n.3673.6854";//更换手机号
    /**
     * Shares item 7227 with the login page's common-questions entry, so only the page part 3673
     * tells the two apart.
     */
    public static final String SPM_TEL_AUTH_PAGE_QA= "n.3673.7227";//常见问题
    //绑定手机号码页面
    public static final String SPM_BIND_PHONE_PAGE_WX_BIND_DIALOG = "n.3674.6855";//弹出 微信登陆后绑定手机号 页面
    public static final String SPM_BIND_PHONE_PAGE_BIND_WX = "n.3674.6858";//微信绑定
    public static final String SPM_BIND_PHONE_PAGE_BIND_ZFB = "n.3674.6856";//支付宝绑定
    public static final String SPM_BIND_PHONE_PAGE_CLOSE = "n.3674.6857";//关闭按钮

    //设置密码页面
    public static final String SPM_SET_PSD_PAGE_IGNORE="n.3675.6859";//忽略
    public static final String SPM_SET_PSD_PAGE_CONFIRM="n.3675.6860";//确认

    //远程参数
    public static final int REASON_CROSS_PROVINCE_LOGIN = 1;//异地登陆
    /**
     * Reason, code source, type and leave source values each restart at 1, so a number has meaning
     * only together with the key it is sent under.
     */
    public static final int REASON_NOT_COMMON_USE = 2;//非常用设备
    public static final int REASON_WEAK_PWD = 3;//弱密码

    public static final int CODE_SOURCE_SET_PSD= 1;//密码设置获取验证码
    public static final int CODE_SOURCE_CHANGE_PSD = 2;//密码重置获取验证码

    //通用参数
    public static final String KEY_SOURCE = "source";//源头
    public static final String KEY_TYPE = "type";//登陆注册结果类型
    public static final String KEY_REASON = "reason";
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_LOGIN = 2;
    /**
     * The value 10 is also used by LOGIN_FROM_SMS_VERIFY.
     */
    public static final int INTERCEPT_FROM_PROCESS = 10;
    //拦截页面跳转到sdk
    public static final int LEAVE_SOURCE_CLOSE = 1;//非登陆成功 关闭sdk
    public static final int LEAVE_SOURCE_LOGIN_SUCCESS = 2;//登陆成功 关闭sdk
}
