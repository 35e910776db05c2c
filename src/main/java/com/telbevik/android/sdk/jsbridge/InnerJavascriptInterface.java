/*
 * Entry point that page script calls with a method name and a JSON argument string. call looks up
 * the Action in the view's actions map and reads an optional "_mccallback" name and "data" text
 * from the arguments. With a callback, results are sent back by running script through an
 * AsyncHandler. Without one, a SyncHandler captures the result, which is returned in the "data"
 * field. The returned JSON carries code 0 on success and -1 on failure. Every path also timestamps
 * a MethodMonitorBuilder and posts it to each registered JSAndNativeCall listener.
 */
package com.telbevik.android.sdk.jsbridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.telbevik.android.sdk.jsbridge.trace.JSAndNativeCall;
import com.telbevik.android.sdk.jsbridge.trace.MethodMonitorBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class InnerJavascriptInterface {
    private MCWebView mMCWebView;
    /**
     * Listener list passed in by the view; it is read inside posted runnables.
     */
    private List<JSAndNativeCall> mCalls;

    InnerJavascriptInterface(MCWebView webView, List<JSAndNativeCall> calls) {
        mMCWebView = webView;
        mCalls = calls;
    }

    @JavascriptInterface
    public String call(String methodName, String argsStr) {
        long startTime = System.currentTimeMillis();
        Action action = mMCWebView.actions.get(methodName);
        JSONObject ret = new JSONObject();
        try {
            // Starts at -1 so that every early return reports failure; only the success paths
            // overwrite it with 0.
            ret.put("code", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (action == null) {
            String error = "Js bridge  called, but can't find a corresponded " + "JavascriptInterface object , please check your code!";
            printDebugInfo(error);
            long endTime = System.currentTimeMillis();
            MethodMonitorBuilder builder = new MethodMonitorBuilder();
            builder.startTime(startTime).endTime(endTime).response(error).type("J").name(methodName).status(-1);
            dispatchCallBack(builder);
            return ret.toString();
        }
        String callback = null;
        String data = null;
        try {
            // The arguments must form a JSON object; anything else lands in the catch below and
            // gets code -1.
            JSONObject arg = new JSONObject(argsStr);
            if (arg.has("_mccallback")) {
                callback = arg.optString("_mccallback", null);
            }
            // An absent or JSON-null data value stays Java null; any other value becomes its text,
            // so {"data":{"a":1}} gives the string {"a":1}.
            if (arg.has("data") && !arg.isNull("data")) {
                data = arg.optString("data");
            }
        } catch (JSONException e) {
            String error = String.format("The argument of \"%s\" must be a JSON object string!", methodName);
            printDebugInfo(error);
            long endTime = System.currentTimeMillis();
            MethodMonitorBuilder builder = new MethodMonitorBuilder();
            builder.startTime(startTime).endTime(endTime).response(error).type("J").name(methodName).status(-1);
            dispatchCallBack(builder);
            e.printStackTrace();
            return ret.toString();
        }
        try {
            Object result;
            if (callback != null) {
                AsyncHandler handler = new AsyncHandler(mMCWebView, callback);
                // The action may call startAsync, complete or progress on the handler before it
                // returns.
                result = action.call(data, handler);
                // 只有当用户既没有声明异步调用、也没有主动回调的情况下才会用返回值回调
                if (!handler.async && !handler.callFromUser) {
                    // Sends the return value exactly once and deletes the callback; null becomes
                    // "" so the script still receives an argument.
                    handler.complete(result == null ? "" : result);
                }
                // Code 0 here means only that dispatch succeeded; the data arrives later through
                // the callback.
                ret.put("code", 0);
            } else {
                SyncHandler handler = new SyncHandler();
                result = action.call(data, handler);
                if (!handler.callFromUser) { // 只有用户没有通过progress和complete设置返回结果的情况下才会将call方法的返回值传给Js
                    // Otherwise the last complete or progress value is kept, because each call
                    // overwrites the result.
                    handler.complete(result);
                }
                ret.put("code", 0);
                ret.put("data", Converter.response2js(handler.result));
            }
            long endTime = System.currentTimeMillis();
            MethodMonitorBuilder builder = new MethodMonitorBuilder();
            // The monitor records the action's return value, not the value the handler passed on.
            builder.startTime(startTime).response(result).params(argsStr).endTime(endTime).type("J").name(methodName).status(1);
            dispatchCallBack(builder);
        } catch (Exception e) {
            e.printStackTrace();
            String error = String.format("Call failed：The parameter of \"%s\" in Java is invalid.", methodName);
            printDebugInfo(error);
            long endTime = System.currentTimeMillis();
            MethodMonitorBuilder builder = new MethodMonitorBuilder();
            builder.startTime(startTime).endTime(endTime).response(error).type("J").name(methodName).status(-1);
            dispatchCallBack(builder);
            return ret.toString();
        }
        return ret.toString();
    }

    private void printDebugInfo(String error) {
        // The message is always logged; the alert is shown only in DEBUG mode.
        Log.d(Constant.LOG_TAG, error);
        if (Constant.DEBUG) {
            // Escapes single quotes so the message fits inside the alert('...') literal, and the
            // \n escape becomes a line break in that literal.
            error = "DEBUG ERR MSG:\\n" + error.replaceAll("\\'", "\\\\'");
            mMCWebView.evaluateJavascriptOnMainThread(String.format("alert('%s')", error));
        }
    }

    private void dispatchCallBack(final MethodMonitorBuilder builder) {
        // Runs the listeners through the view's message queue, so the URL is read there when the
        // runnable runs, not on the calling thread.
        mMCWebView.post(new Runnable() {
            @Override
            public void run() {
                for (JSAndNativeCall call : mCalls) {
                    call.callBack(mMCWebView, builder.url(mMCWebView.getUrl()).build());
                }
            }
        });
    }

    /**
     * 带有Js回调函数的调用的处理器，结果通过执行Js回调返回
     */
    static class AsyncHandler implements CompletionHandler {

        /**
         * Set when the action calls complete or progress itself, which suppresses the automatic
         * reply in call.
         */
        boolean callFromUser = false;

        /**
         * Set by startAsync, so call does not answer with the return value and the action must
         * call complete later.
         */
        boolean async = false;

        private String callback;
        private MCWebView mMCWebView;

        AsyncHandler(MCWebView webView, String callback) {
            mMCWebView = webView;
            this.callback = callback;
        }

        @Override
        public void complete(Object result) {
            callFromUser = true;
            complete(result, true);
        }

        @Override
        public void startAsync() {
            async = true;
        }

        @Override
        public void progress(Object result) {
            callFromUser = true;
            complete(result, false);
        }

        /**
         * For callback cb1 and the result {a=1}, this runs
         * cb1({"code":0,"data":{"a":1}}.data);delete window.cb1, and progress omits the delete so
         * the callback can fire again. A JSONException here is ignored.
         */
        private void complete(Object result, boolean deleteCallbackAfterCall) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("code", 0); // code 为 0 表示正常
                ret.put("data", Converter.response2js(result));
                String script = String.format("%s(%s.data);", callback, ret.toString());

                mMCWebView.evaluateJavascriptOnMainThread(deleteCallbackAfterCall ? (script + "delete window." + callback) : script);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Collects the reply in memory for call to return synchronously; startAsync has no effect
     * because the reply must exist before call returns.
     */
    static class SyncHandler implements CompletionHandler {
        Object result;
        boolean callFromUser = false;

        @Override
        public void complete(Object result) {
            callFromUser = true;
            this.result = result;
        }

        @Override
        public void startAsync() {
        }

        @Override
        public void progress(Object result) {
            callFromUser = true;
            this.result = result;
        }
    }
}
