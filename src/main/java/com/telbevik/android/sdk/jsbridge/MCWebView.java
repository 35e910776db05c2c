/*
 * Hosts a web page and bridges it to Java in both directions. A Java-to-JS call from callJsMethod
 * gets an increasing callback id and a pending entry in onReturnValues. It is either queued or
 * evaluated as window._handleMessageFromNative(...) once dispatchStartupQueue marks the page
 * ready, and JS answers come back through returnValue, which finds the callback by id. JS-to-Java
 * calls enter through InnerJavascriptInterface, registered as a JavaScript interface or, on older
 * systems, reached through prompt messages. Callable native methods are the annotated ones
 * addJavascriptObject registers in actions, and a wrapper chrome client, installed only while the
 * view is attached, carries the built-in dialogs.
 */
package com.telbevik.android.sdk.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.telbevik.android.sdk.jsbridge.trace.JSAndNativeCall;
import com.telbevik.android.sdk.jsbridge.trace.MethodMonitorBuilder;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MCWebView extends WebView {

    //************************************* JSBridge通信功能 *************************************
    int callID = 0;
    /**
     * Absolute path of a webcache folder under the app files directory; init sets it, it becomes
     * the app cache path, and clearCache deletes it.
     */
    private String cacheDirPath;
    private InnerJavascriptInterface innerJavascriptInterface;
    private JavascriptCloseWindowListener javascriptCloseWindowListener;

    /**
     * Calls made before the page is ready; null until the first such call, and reset to null once
     * dispatchStartupQueue has sent them in order.
     */
    private ArrayList<CallInfo> eventQueue;
    /**
     * Native methods JS may call, keyed as namespace.name or a bare name; insertion-ordered, and a
     * repeated key replaces the earlier action.
     */
    final Map<String, Action> actions = new LinkedHashMap<>();
    private com.telbevik.android.sdk.jsbridge.OnScrollChangeListener onScrollChangeListener;
    private List<com.telbevik.android.sdk.jsbridge.OnScrollChangeListener> onScrollChangeListeners = new ArrayList<>();//支持同时注册多个滚动监听器
    /**
     * Pending Java-to-JS callbacks keyed by callback id; returnValue looks entries up here and
     * removes them once JS marks the result complete.
     */
    private SparseArray<OnReturnValue> onReturnValues = new SparseArray<>();
    private WebChromeClientWrapper webChromeClientWrapper;//内置WebChromeClient为了支持js alertbox等对话框功能
    /**
     * Only ever flips to true, in dispatchStartupQueue; it is read and written under the instance
     * lock, so a call either joins the queue before the flush or is sent directly after it.
     */
    private boolean useQueue = false;//JS端是否已就绪，未就绪时调用先放入队列
    private List<JSAndNativeCall> mInspect = new ArrayList<>();//原生调用和js调用的性能监测

    public MCWebView(Context context) {
        super(context);
        init();
    }

    public MCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * 开启后web界面可以调试js，同时设置Constant.DEBUG
     */
    public static void setWebContentsDebuggingEnabled(boolean debugEnabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debugEnabled);
        }
        // Constant.DEBUG is switched even below KitKat, where the WebView setting itself is
        // skipped.
        Constant.DEBUG = debugEnabled;
    }

    /**
     * 初始化
     */
    private void init() {
        cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "/webcache";
        innerJavascriptInterface = new InnerJavascriptInterface(this, mInspect);//JS WebView 之间通信的一个接口
        WebSettings webSettings = getSettings();
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets this view keep third-party cookies on Lollipop and later; older versions skip
            // both this and the mixed-content setting.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);// never: an HTTPS page loads no HTTP subresource
        }
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must be on for the page's bridge code and the injected calls to run at all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setUseWideViewPort(true);
        //支持js alertbox等对话框功能
        webChromeClientWrapper = new WebChromeClientWrapper();
        // Hands the built-in alert, confirm and prompt handlers to the wrapper rather than
        // installing them on the WebView directly.
        addWebChromeClient(oldJsWebChromeClient);
        //通过attach detach动态设置WebChromeClient
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Goes to super because this class's own setWebChromeClient forwards into the
                // wrapper instead of installing anything.
                MCWebView.super.setWebChromeClient(webChromeClientWrapper);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // While the view is off screen there is no chrome client; reattaching installs the
                // wrapper again.
                MCWebView.super.setWebChromeClient(null);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // API 17 and up expose the bridge object to the page under Constant.BRIDGE_NAME.
            super.addJavascriptInterface(innerJavascriptInterface, Constant.BRIDGE_NAME);
        } else {
            // Below API 17 no interface is added; the bridge name is appended to the user agent
            // instead, and calls arrive as prompt messages handled in onJsPrompt.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + Constant.BRIDGE_NAME);
        }
        addInternalJavascriptObject();
    }

    //增加js内置方法，js调用java，java执行完之后再将结果返回给js
    private void addInternalJavascriptObject() {
        // The built-in methods are registered under Constant.INTERNAL_BRIDGE_NAMESPACE, so their
        // action keys carry that prefix.
        addJavascriptObject(new InternalJavascriptObject(this), Constant.INTERNAL_BRIDGE_NAMESPACE);
    }

    /**
     * Callable from any thread: on the main thread the script runs at once, otherwise it is posted
     * and runs later.
     */
    public void evaluateJavascriptOnMainThread(final String script) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script);
            }
        });
    }

    /**
     * 执行javascript
     *
     * @param script javascript
     */
    private void evaluateJavascript(String script) {
        // KitKat and later evaluate without a result callback; older versions fall back to a
        // javascript: URL, which runs the script in the current page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.evaluateJavascript(script, null);
        } else {
            super.loadUrl("javascript:" + script);
        }
    }

    @Override
    public void loadUrl(final String url) {
        // Overridden so loads requested off the main thread are posted to it; from the main thread
        // the load starts before this returns.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MCWebView.super.loadUrl(url);
            }
        });
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MCWebView.super.loadUrl(url, additionalHttpHeaders);
            }
        });
    }

    @Override
    public void reload() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MCWebView.super.reload();
            }
        });
    }

    public void setJavascriptCloseWindowListener(JavascriptCloseWindowListener javascriptCloseWindowListener) {
        this.javascriptCloseWindowListener = javascriptCloseWindowListener;
    }

    /**
     * JS端就绪后，派发队列中缓存的对JS的调用
     */
    synchronized void dispatchStartupQueue() {
        // Because this and callJsMethod share the instance lock, no call can be added to the queue
        // after the flush and then lost when the list is dropped.
        useQueue = true;
        if (eventQueue != null) {
            // Queued calls go out in the order they were made.
            for (CallInfo event : eventQueue) {
                dispatchJSEvent(event);
            }
            eventQueue = null;
        }
    }

    /**
     * 调用JS
     *
     * @param event
     */
    private void dispatchJSEvent(CallInfo event) {
        // The script passes CallInfo.toString() as the single argument of
        // window._handleMessageFromNative and is evaluated on the main thread, so it may run after
        // this returns.
        evaluateJavascriptOnMainThread(String.format("window._handleMessageFromNative(%s)", event.toString()));
    }

    /**
     * 给调用方用的
     *
     * @param methodName
     * @param data
     */
    public void callJsMethod(String methodName, Object data) {
        // The data is wrapped as a one-element array, so even null data sends one argument; any JS
        // result is dropped.
        callJsMethod(methodName, new Object[]{data}, null);
    }

    /**
     * 给调用方用的
     *
     * @param methodName
     * @param params     java进行调用的同时，向js传递的参数
     */
    public void callJsMethod(String methodName, Object[] params) {
        callJsMethod(methodName, params, null);
    }

    /**
     * 给调用方用的
     *
     * @param methodName
     * @param onReturnValue
     * @param <T>
     */
    public <T> void callJsMethod(String methodName, OnReturnValue<T> onReturnValue) {
        // Sends an empty argument array; the result reaches onReturnValue through returnValue.
        callJsMethod(methodName, new Object[0], onReturnValue);
    }

    /**
     * 实际使用的是这个方法
     *
     * @param methodName    方法名，ex：getUserInfo
     * @param args          Java给JS传值
     * @param onReturnValue JS给Java传值
     */
    public synchronized <T> void callJsMethod(String methodName, Object[] args,
                               final OnReturnValue<T> onReturnValue) {

        //Java调用JS 开始计时
        long startedAt = System.currentTimeMillis();

        // The monitor record starts with the call's name, start time and Arrays.toString of the
        // arguments, e.g. [a, 1]; it is completed only when JS answers.
        final MethodMonitorBuilder methodMonitorBuilder = new MethodMonitorBuilder();
        methodMonitorBuilder.startTime(startedAt).type("N")
                .name(methodName)
                .params(java.util.Arrays.toString(args));

        //CallInfo:方法的内容
        CallInfo event = new CallInfo(methodName, callID++, args);
        /**
         * onReturnValues:按callbackId保存JS返回结果的回调
         */
        onReturnValues.put(event.getCallbackId(), new OnReturnValue<T>() {
            @Override
            public void onValue(T retValue) {
                // Monitors are told only when the caller gave a callback, and after it runs; a
                // result delivered in several parts reports each part with its own end time but
                // the shared start time.
                if (onReturnValue != null) {
                    onReturnValue.onValue(retValue);
                    //结束计时
                    long endAt = System.currentTimeMillis();
                    for (JSAndNativeCall inspect : mInspect) {
                        inspect.callBack(MCWebView.this, methodMonitorBuilder.response(retValue).endTime(endAt).build());
                    }
                }
            }
        });

        // Before the page signals readiness the call is buffered, and dispatchStartupQueue sends
        // it later.
        if (useQueue) {
            dispatchJSEvent(event);
        } else {
            if (eventQueue == null) {
                eventQueue = new ArrayList<CallInfo>();
            }
            eventQueue.add(event);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 判断js是否存在某方法，并将结果返回给 OnReturnValue<Boolean> returnValue
     */
    public void hasJavascriptMethod(String methodName, OnReturnValue<Boolean> returnValue) {
        // Asks the page's _hasJavascriptMethod with the name as the sole argument; the answer
        // arrives asynchronously via returnValue, and only after the page is ready.
        callJsMethod("_hasJavascriptMethod", new Object[]{methodName}, returnValue);
    }

    /**
     * 将对象中带有MCJavascriptInterface注解的方法注册到namespace下供js调用，
     * namespace为空时直接以注解名注册
     *
     * @param object    Js调用的java对象主体
     * @param namespace Js的调用的对象名
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is treated as empty, giving keys with no prefix.
        if (namespace == null) {
            namespace = "";
        }
        // A null object registers nothing.
        if (object == null) {
            return;
        }
        // Only declared methods are scanned: inherited annotated methods are not picked up, while
        // private ones are, and MethodAction makes those accessible.
        Method[] methods = object.getClass().getDeclaredMethods();
        String name;
        MCJavascriptInterface exposed;
        if (methods != null) {
            for (Method method : methods) {
                exposed = method.getAnnotation(MCJavascriptInterface.class);
                // Methods without the annotation or with an empty name are skipped.
                if (exposed != null && !TextUtils.isEmpty((name = exposed.name()))) {
                    Class<?>[] types = method.getParameterTypes();
                    boolean hasParameter = types != null && types.length > 0;
                    // Only zero-argument methods, or single-argument ones whose parameter can hold
                    // an MCParameter, are accepted; a method taking (MCParameter<User>) qualifies,
                    // while one taking (String) or two parameters does not.
                    if (hasParameter && types.length != 1) {
                        continue;
                    }
                    if (hasParameter && !types[0].isAssignableFrom(MCParameter.class)) {
                        continue;
                    }
                    Type convertType = null;
                    if (hasParameter) {
                        // The generic argument gives the type the JSON argument is converted to:
                        // MCParameter<User> yields User, and a raw MCParameter leaves it null.
                        Type[] genericTypes = method.getGenericParameterTypes();
                        Type type = genericTypes[0];
                        if (type instanceof ParameterizedType) {
                            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                            if (typeArguments.length == 1) {
                                convertType = typeArguments[0];
                            }
                        }
                    }
                    // Namespace "user" and name "getInfo" give "user.getInfo"; with an empty
                    // namespace the key is just "getInfo", and an existing key is overwritten.
                    String key = (TextUtils.isEmpty(namespace) ? "" : namespace + ".") + name;
                    //反射方法放入actions中
                    actions.put(key, new MethodAction(object, method, hasParameter, convertType));
                }
            }
        }
    }

    /**
     * 移除js中定义的java对象
     *
     * @param namespace 同addJavascriptObject设置的namespace
     */
    public void removeJavascriptObject(String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        String prefix = TextUtils.isEmpty(namespace) ? "" : namespace + ".";
        Set<Map.Entry<String, Action>> entries = actions.entrySet();
        Iterator<Map.Entry<String, Action>> it = entries.iterator();
        String key;
        while (it.hasNext()) {
            key = it.next().getKey();
            // Only the keys addJavascriptObject made for this namespace: "user" removes "user.x"
            // but not "users.x", and an empty namespace removes only keys without one.
            if (key.startsWith(prefix) && key.indexOf('.', prefix.length()) < 0) {
                it.remove();
            }
        }
    }

    public void addJSAndNativeCall(JSAndNativeCall inspect) {
        // Each monitor gets a record for every JS answer to a native call that was made with a
        // callback.
        mInspect.add(inspect);
    }

    public void disableJavascriptDialogBlock(boolean disable) {
        // Passing true makes the dialogs answer JS immediately instead of waiting for a button
        // press.
        this.alertBoxBlock = !disable;
    }

    //-------------------------------------内置WebChromeClient-------------------------------------//

    /**
     *
     * 业务方如果需要添加WebChromeClient，不能用setWebChromeClient方法了  <br>
     * （若使用setWebChromeClient，JSBridge参与的能力会失效，如js alert框会无响应），<br>
     *请使用addWebChromeClient添加。<br>
     *
     * 主要因为js alert框的能力需要依赖WebChromeClient来实现，而setWebChromeClient只能单一设置所以需要替换一个WebChromeClient
     *
     * @param client
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        webChromeClientWrapper.setWebChromeClient(client);
    }

    /**
     * 添加WebChromeClient
     *
     * @param client
     */
    public void addWebChromeClient(WebChromeClient client) {
        webChromeClientWrapper.addWebChromeClient(client);
    }

    //默认的WebChromeClient
    private WebChromeClient oldJsWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // With blocking off, JS continues at once and the dialog is only informational; with
            // it on, confirm waits for the OK button.
            if (!alertBoxBlock) {
                result.confirm();
            }
            // Not cancelable, so back presses and outside touches can't dismiss it; in blocking
            // mode OK is the only way the result gets confirmed.
            new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (alertBoxBlock) {
                                result.confirm();
                            }
                        }
                    })
                    .create()
                    .show();
            // Returning true tells the WebView the dialog is handled here, so it shows none of its
            // own.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // Same blocking rule as the alert: when blocking, OK confirms and any other button
            // cancels; otherwise the buttons do nothing.
            if (!alertBoxBlock) {
                result.confirm();
            }

            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (alertBoxBlock) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                result.confirm();
                                break;
                            default:
                                result.cancel();
                                break;
                        }
                    }
                }
            };
            new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            //API 17以下未注册JavascriptInterface，js通过prompt以_mcbridge=前缀调用原生，
            //此时直接中转到InnerJavascriptInterface处理
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN && message.startsWith(Constant.PREFIX)) {
                // Drops the first ten characters of the message and passes the rest, with
                // defaultValue, to innerJavascriptInterface.call.
                result.confirm(innerJavascriptInterface.call(message.substring(10), defaultValue));
                return true;
            }

            if (!alertBoxBlock) {
                result.confirm();
            }

            final EditText editText = new EditText(getContext());
            editText.setText(defaultValue);
            // The cursor is moved to the end only when there is a default value.
            if (defaultValue != null) {
                editText.setSelection(defaultValue.length());
            }

            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (alertBoxBlock) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // OK returns the edited text to JS; Cancel makes the prompt yield
                                // no value.
                                result.confirm(editText.getText().toString());
                                break;
                            default:
                                result.cancel();
                                break;
                        }
                    }
                }
            };

            new AlertDialog.Builder(getContext())
                    .setTitle(message)
                    .setView(editText)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .show();

            //设置输入框的边距
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are 16dp in pixels, e.g. density 2.0 gives 32px on the left and right.
            int padding = (int) (getContext().getResources().getDisplayMetrics().density * 16.0F);
            params.setMargins(padding, 0, padding, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            editText.setLayoutParams(params);
            int halfPadding = padding / 2;
            // Inner padding is half that on the left, top and bottom and the full value on the
            // right: 16, 16, 32, 16 px at density 2.0.
            editText.setPadding(halfPadding, halfPadding, padding, halfPadding);

            return true;
        }
    };


    @Override
    public void clearCache(boolean includeDiskFiles) {
        super.clearCache(includeDiskFiles);
        /*
        清除cookies
        */
        CookieManager.getInstance().removeAllCookie();
        /*
        清除sqlite db：webview.db和webviewCache.db
        */
        Context context = getContext();
        // Failures deleting the databases are printed and ignored, so the directory cleanup still
        // runs.
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each directory is deleted only if it exists; Util.deleteFile does the removal.
        File cacheDir = new File(cacheDirPath);
        File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        //删除webview 自带的缓存
        if (webviewCacheDir.exists()) {
            Util.deleteFile(webviewCacheDir);
        }
        //删除自定义的缓存目录
        if (cacheDir.exists()) {
            Util.deleteFile(cacheDir);
        }
    }

    void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before returning; on any other thread
        // it is posted and runs later, in queue order.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    //主线程Handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean alertBoxBlock = true; //js对话框是否等用户点击后再返回结果

    //缓存路径
    public String getCacheDirPath() {
        return cacheDirPath;
    }

    /**
     * The state argument is unused; this returns null at once, while the close itself runs on the
     * main thread.
     */
    String closePage(Object state) throws JSONException {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // With no listener, or one returning true, the default back action runs; returning
                // false keeps the page open, and a context that is not an Activity gets no default
                // action.
                if (javascriptCloseWindowListener == null || javascriptCloseWindowListener.onClose()) {
                    //默认调用上下文activity的onBackPressed()
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).onBackPressed();
                    }
                }
            }
        });
        return null;
    }

    /**
     * 处理js返回给原生调用的结果，complete为true时移除回调
     *
     * @param args
     */
    void returnValue(final JSONObject args) throws JSONException {
        // A null payload is ignored.
        if (args==null)return;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int id = args.getInt("id");
                    // A missing id or complete throws inside the runnable; the exception is
                    // printed and no callback runs.
                    boolean isCompleted = args.getBoolean("complete");
                    OnReturnValue onReturnValue;
                    synchronized (MCWebView.this) {// callJsMethod may add entries from another thread
                        onReturnValue = onReturnValues.get(id);
                    }
                    Object value = null;
                    // An absent data key delivers null to the callback.
                    if (args.has("data")) {
                        value = args.get("data");
                    }
                    // Unknown or already completed ids are ignored. Until complete is true the
                    // callback stays registered, so {id:3, complete:false, data:1} followed by
                    // {id:3, complete:true, data:2} delivers 1 and then 2, and then removes id 3.
                    if (onReturnValue != null) {
                        onReturnValue.onValue(value);
                        if (isCompleted) {
                            synchronized (MCWebView.this) {
                                onReturnValues.remove(id);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    boolean hasNativeMethod(String key) {
        // Checks the same keys addJavascriptObject builds, e.g. "user.getInfo".
        return actions.containsKey(key);
    }

    public void setOnScrollChangeListener(com.telbevik.android.sdk.jsbridge.OnScrollChangeListener onScrollChangeListener) {
        // Replaces any previous single listener; it is kept apart from the list that
        // addOnScrollChangeListener fills.
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public void addOnScrollChangeListener(com.telbevik.android.sdk.jsbridge.OnScrollChangeListener onScrollChangeListener) {
        if (onScrollChangeListener != null) {
            // Null listeners are skipped so dispatch never meets one; duplicates are kept and
            // called twice.
            onScrollChangeListeners.add(onScrollChangeListener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The single listener runs first, then the added ones in registration order.
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
        for (com.telbevik.android.sdk.jsbridge.OnScrollChangeListener onScrollChangeListener : onScrollChangeListeners) {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
