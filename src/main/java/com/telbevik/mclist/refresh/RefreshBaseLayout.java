package com.telbevik.mclist.refresh;

import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;

/**
 * A refresh header or footer whose content is a React component. RefreshLayoutBuilder calls these
 * in order: setContentView, setContentSize, attachContent; destroyContentView stops the component.
 */
public interface RefreshBaseLayout {

    /** Starts the component named componentName with params as its props. */
    void setContentView(ReactInstanceManager reactInstanceManager, String componentName, Bundle params);

    /** Sizes the content in pixels, height first. */
    void setContentSize(int height, int width);

    /** Adds the content to this layout. */
    void attachContent();

    /** Stops the component. */
    void destroyContentView();
}
