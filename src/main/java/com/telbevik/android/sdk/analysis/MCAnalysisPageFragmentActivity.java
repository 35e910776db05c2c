package com.telbevik.android.sdk.analysis;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Placed on a FragmentActivity to control fragment page tracking. The defaults match an activity
 * without the annotation: fragments are tracked, nested ones included.
 */
@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MCAnalysisPageFragmentActivity {

    boolean ignoreFragments() default false;

    boolean recursive() default true;

}
