/*
 * Picks a header or footer from a type string and gathers module name, parameters and size through
 * setters. build then runs setContentView, setContentSize and attachContent in that order and
 * returns the ready view. Setters must come before build, which reads the fields only at that
 * moment.
 */
package com.telbevik.mclist.refresh;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;

public class RefreshLayoutBuilder {
    private RefreshBaseLayout mRefreshBaseLayout;
    private ReactInstanceManager mReactInstanceManager;
    private Bundle mParams;
    private String mModuleName;
    private int mHeight;
    private int mWidth;
    public RefreshLayoutBuilder(Context context, ReactInstanceManager reactInstanceManager, String type) {
        // Only "header" and "footer" pick a layout; any other string leaves the field null so
        // build throws NullPointerException, and a null type throws at this switch.
        switch (type) {
            case "header":
                mRefreshBaseLayout = new RefreshHeader(context);
                break;
            case "footer":
                mRefreshBaseLayout = new RefreshFooter(context);
                break;
        }
        mReactInstanceManager = reactInstanceManager;
    }

    public RefreshBaseLayout build() {
        mRefreshBaseLayout.setContentView(mReactInstanceManager, mModuleName, mParams);
        // Height goes first, matching setContentSize's parameter order; a size never set stays 0.
        mRefreshBaseLayout.setContentSize(mHeight, mWidth);
        mRefreshBaseLayout.attachContent();
        return mRefreshBaseLayout;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setModuleName(String moduleName) {
        mModuleName = moduleName;
    }

    public void setRefreshComponentData(Bundle params) {
        mParams = params;
    }

    public String getModuleName() {
        return mModuleName;
    }

    public int getHeight() {
        return mHeight;
    }
}
