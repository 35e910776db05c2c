/*
 * Describes one row by an int type, its parameter Bundle and a position that may be null.
 */
package com.telbevik.mclist.bean;

import android.os.Bundle;

import javax.annotation.Nullable;

public class RawItem {
    private int type;
    private Bundle params;
    /**
     * May be null, as the constructor annotation allows and the no-argument constructor leaves it,
     * so callers of getIndexPath must handle null.
     */
    private IndexPath indexPath;

    public RawItem() {

    }

    public RawItem(int type, Bundle params, @Nullable IndexPath indexPath) {
        this.type = type;
        this.params = params;
        this.indexPath = indexPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public IndexPath getIndexPath() {
        return indexPath;
    }

    public void setIndexPath(IndexPath indexPath) {
        this.indexPath = indexPath;
    }
}
