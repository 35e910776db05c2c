/*
 * Shows a web page, taken from the "url" extra, in an MCPWebView. JavaScript bridges answer the
 * page's requests for business info and for a WeChat auth code. The web view client and chrome
 * client drive an error layout with a reload button, a progress bar and the header title.
 * File-chooser results and the request-512 permission result are forwarded to BaseWebChromeClient.
 * Back navigates the page history before closing the activity.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.bean.H5BasinessInfo;
import com.telbevik.loginlibrary.bean.H5WeChatAuthBean;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.jsInterface.BusinessInfoJavascriptInterface;
import com.telbevik.loginlibrary.jsInterface.WeChatJavascriptInterface;
import com.telbevik.loginlibrary.utils.LoginUtils;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCSignUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.widgets.BaseWebChromeClient;
import com.telbevik.loginlibrary.widgets.HeaderBar;
import com.telbevik.loginlibrary.widgets.MCPWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.InputStream;

public class MCWebViewActivity extends AppCompatActivity {
    private final static String TAG = MCWebViewActivity.class.getSimpleName();
    /**
     * Written in onSaveInstanceState so that onCreate finishes a recreated instance.
     */
    private static final String KEY_AUTO_DESTROY = "auto_destroy";
    private MCPWebView webView;
    private BaseWebChromeClient baseWebChromeClient;
    private ProgressBar wvProgressBar;
    private LinearLayout passportErrorLayout;
    private Button passportReload;
    /**
     * Set when a load error arrives and cleared by the reload button. onPageFinished hides the
     * error layout only when this is false, so an error stays visible after the failed page
     * finishes.
     */
    private boolean isError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_login_activity_mc_web_view);
        // finish() only schedules the close; the views and web view are still set up.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_AUTO_DESTROY, false)) {
            finish();
        }
        findViewByID();
        init();
        initWebView();

    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void findViewByID() {
        wvProgressBar = findViewById(R.id.wvProgressBar);
        passportErrorLayout = findViewById(R.id.passportErrorLayout);
        passportReload = findViewById(R.id.passportReload);
    }

    @SuppressLint({"setJavaScriptEnabled", "SetJavaScriptEnabled"})
    private void initWebView() {
        HeaderBar headerBar = findViewById(R.id.headerBar);

        webView = findViewById(R.id.webview);
        // The cache is cleared and caching is disabled, so each load fetches from the network.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        // Only for the QA entrance, which LoginActivity opens with isQAUrl=true. The app key,
        // "_Android_SDK_" and the SDK version are appended to the default user agent with no
        // separator.
        if (getIntent().getBooleanExtra("isQAUrl", false)) {
            String userAgent = webView.getSettings().getUserAgentString();
            String ua = userAgent + MCSignUtils.getAppKey() + "_Android_SDK_" + Global.SDK_VERSION;
            webView.getSettings().setUserAgentString(ua);
            Log.e(TAG, "UserAgent: "+ ua);
        }
        BusinessInfoJavascriptInterface.setup(webView, new BusinessInfoJavascriptInterface.BusinessInfoInterface() {
            @Override
            public void getBusinessInfoCode(final MCParameter mcParameter) {
                // startAsync marks the bridge call as answered later. complete then replies at
                // once with H5BasinessInfo(1).
                mcParameter.startAsync();
                H5BasinessInfo businessInfo = new H5BasinessInfo(1);
                mcParameter.complete(businessInfo);
            }
        });

        WeChatJavascriptInterface.setup(webView, new WeChatJavascriptInterface.WeChatInterface() {
            @Override
            public void getWechatCode(final MCParameter mcParameter) {
                // The page's call stays open until loginByWx's listener fires; the code is then
                // wrapped in H5WeChatAuthBean(1, code) and sent back.
                mcParameter.startAsync();
                LoginUtils.loginByWx(new LoginUtils.OnGetWXAuthCodeListener() {
                    @Override
                    public void onGetWXAuthCode(String wxcode) {
                        MCLogUtils.e(TAG, "WechatCode received");
                        H5WeChatAuthBean bean = new H5WeChatAuthBean(1,wxcode);
                        mcParameter.complete(bean);
                    }
                });
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, url);
                // false: the web view loads the link itself (loading it here as well loaded each link twice)
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page start hides the error layout, so an earlier failure does not
                // linger.
                passportErrorLayout.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isError) {
                    passportErrorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Both onReceivedError overloads behave the same. Each error replaces the reload
                // listener, and that listener reloads the view and clears isError.
                passportErrorLayout.setVisibility(View.VISIBLE);
                passportReload.setOnClickListener(v -> {
                    view.reload();
                    isError = false;
                });
                isError = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                passportErrorLayout.setVisibility(View.VISIBLE);
                passportReload.setOnClickListener(v -> {
                    view.reload();
                    isError = false;
                });
                isError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });

        baseWebChromeClient = new BaseWebChromeClient(this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles leave the header's previous text in place.
                if (!TextUtils.isEmpty(title)) {
                    headerBar.setTitleText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden but keeps its space (INVISIBLE). Any lower value shows
                // it with that progress.
                if (newProgress == 100) {
                    wvProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    wvProgressBar.setVisibility(View.VISIBLE);
                    wvProgressBar.setProgress(newProgress);
                }
            }
        };
        webView.setWebChromeClient(baseWebChromeClient);
        String url = getIntent().getStringExtra("url");
        Log.e(TAG, "load url: " + url);
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the chrome client can hand a chosen file back to the page.
        if (baseWebChromeClient != null) {
            baseWebChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy.
        webView.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 512, a grant reopens the file chooser. An empty result array or a
        // denial shows a toast instead.
        if (requestCode == 512) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (baseWebChromeClient != null) {
                    baseWebChromeClient.openFileChooserImpl();
                }
            } else {
                MCToastUtils.showToast("未开启相机权限，请授权！");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timers and the web view resume each time the activity becomes active; onPause pauses
        // only the web view.
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(KEY_AUTO_DESTROY, true);
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it with the named
     * charset. Any exception, including an unknown charset name, returns "".
     */
    public String readAssetFile(String encode, String filename) {
        String data = "";
        try {
            //转化为文件管道流
            InputStream inputStream = getResources().getAssets().open(filename);
            //存储读取到的数据
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            //转化为字符串输出
            data = new String(bytes, encode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
