/*
 * Marks a class at runtime with a page id, a url and an auto flag that defaults to true;
 * @Inherited makes subclasses of an annotated class report it as well.
 */
package com.telbevik.android.sdk.analysis;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MCAnalysisPage {

    int id();

    String url();

    boolean auto() default true;

}
