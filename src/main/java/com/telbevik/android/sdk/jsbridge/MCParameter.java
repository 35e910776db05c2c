/*
 * Wraps the arguments converted from script together with the call's completion handler. complete,
 * startAsync and progress forward to that handler, so an annotated method can reply later or
 * several times instead of only returning a value.
 */
package com.telbevik.android.sdk.jsbridge;

/**
 * Java方法参数，包含Js传入的参数和回调处理器
 */
public class MCParameter<Args> {
    /** Js传入的参数 */
    public final Args args;

    private final CompletionHandler handler;

    public MCParameter(Args args, CompletionHandler handler) {
        this.args = args;
        this.handler = handler;
    }

    /**
     * 调用Js回调
     * @param response 返回给Js的数据
     */
    public void complete(Object response) {
        handler.complete(response);
    }

    public void startAsync() {
        handler.startAsync();
    }

    /**
     * 调用Js回调，但不会删除回调句柄
     * @param response 返回给Js的数据
     */
    public void progress(Object response) {
        handler.progress(response);
    }

}
