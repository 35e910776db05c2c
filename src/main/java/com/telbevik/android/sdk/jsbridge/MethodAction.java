/*
 * Wraps one reflected bridge method together with its target object so a JS call can invoke it.
 * call either invokes the method with no arguments or converts the JSON into an MCParameter first,
 * in both cases through PrivacyHook.invoke.
 */
package com.telbevik.android.sdk.jsbridge;

import com.telbevik.mall.hook.PrivacyHook;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * 反射java方法
 */
class MethodAction implements Action {

    // 目标对象
    private Object target;
    // 反射的方法
    private Method method;
    // 是否存在参数
    private boolean hasParameter;
    // 参数类型
    private Type argType;

    MethodAction(Object target, Method method, boolean hasParameter, Type argType) {
        this.target = target;
        this.method = method;
        this.hasParameter = hasParameter;
        this.argType = argType;
    }

    @Override
    public Object call(String json, CompletionHandler handler) throws Exception {
        //JAVA反射调用方法
        method.setAccessible(true);
        // hasParameter and argType come from addJavascriptObject's checks; zero-argument methods
        // never receive the JSON or the handler.
        if (!hasParameter) {//无参数的方法
            return PrivacyHook.invoke(method, target);
        } else {//需要传递对象的方法
            return PrivacyHook.invoke(method, target, ParameterFactory.create(json, argType, handler));
        }
    }
}
