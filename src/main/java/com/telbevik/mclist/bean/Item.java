/*
 * Holds the parameter Bundle for one list item, storing and returning the same Bundle reference it
 * was given.
 */
package com.telbevik.mclist.bean;

import android.os.Bundle;

public class Item {
    private Bundle params;

    public Item() {

    }

    public Item(Bundle params) {
        this.params = params;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }
}
