/*
 * Lets React Native JavaScript pass in a list of environment options, which is stored through
 * SharedPreferencesUtil.saveEnvList.
 */
package com.telbevik.supplier.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.telbevik.supplier.utils.SharedPreferencesUtil;

public class ConfigModule extends ReactContextBaseJavaModule {

    public ConfigModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by the class's simple name, "ConfigModule", so renaming the
        // class changes that name.
        return this.getClass().getSimpleName();
    }

    @ReactMethod
    public void setEnvOptions(ReadableArray readableArray) {
        // A null array is ignored and nothing is saved.
        if(null == readableArray) return;
        SharedPreferencesUtil.saveEnvList(readableArray.toArrayList());
    }
}
