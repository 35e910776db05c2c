/*
 * Converts the JSON to argType and wraps it with the handler as a reflected method's MCParameter
 * argument.
 */
package com.telbevik.android.sdk.jsbridge;

import java.lang.reflect.Type;

class ParameterFactory{

    static MCParameter<Object> create(String json, Type argType, CompletionHandler handler) {
        Object arg = Converter.convertJson2Bean(json , argType);   //目标类型
        return new MCParameter<Object>(arg, handler);           //返回被反射方法的参数
    }

}
