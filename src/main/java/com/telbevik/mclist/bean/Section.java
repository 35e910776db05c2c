/*
 * Pairs a section's own parameter Bundle with the list of Items it contains; both are null after
 * the no-argument constructor.
 */
package com.telbevik.mclist.bean;

import android.os.Bundle;

import java.util.List;

public class Section {
    private Bundle params;
    /**
     * The caller's list is kept as given, so later changes to it show through getItems.
     */
    private List<Item> mItems;

    public Section() {

    }

    public Section(Bundle params, List<Item> items) {
        this.params = params;
        this.mItems = items;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public List<Item> getItems() {
        return mItems;
    }

    public void setItems(List<Item> items) {
        this.mItems = items;
    }
}
