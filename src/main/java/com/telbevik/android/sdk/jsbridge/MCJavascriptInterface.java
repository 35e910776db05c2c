/*
 * Marks a method as callable from script under the given name; runtime retention lets reflection
 * read the name while the app runs.
 */
package com.telbevik.android.sdk.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记可被Js调用的方法，name为对应的方法名
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MCJavascriptInterface {
    String name();
}
