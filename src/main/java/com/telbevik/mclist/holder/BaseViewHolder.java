/*
 * RecyclerView holder whose row view is a ReactRootView, kept in a typed field so callers reach
 * React methods without casting itemView.
 */
package com.telbevik.mclist.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactRootView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private ReactRootView mItemView;

    public BaseViewHolder(ReactRootView itemView) {
        super(itemView);
        this.mItemView = itemView;
    }

    public ReactRootView getItemView() {
        return mItemView;
    }
}
