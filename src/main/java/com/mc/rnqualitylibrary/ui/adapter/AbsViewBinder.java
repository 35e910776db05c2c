/*
 * Base RecyclerView holder that keeps its item view, lets subclasses look up child views once in
 * getViews, and forwards taps on the whole item to onViewClick with the item last stored by
 * setData, which is null until setData is called.
 */
package com.mc.rnqualitylibrary.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract Binder for ViewHolder
 *
 */
public abstract class AbsViewBinder<T> extends RecyclerView.ViewHolder {

    private View mView;

    private T data;

    public AbsViewBinder(View itemView) {
        super(itemView);
        this.mView = itemView;
        // Runs before the subclass constructor body, so subclass fields assigned in getViews must
        // have no initializers, or those initializers would overwrite them once super returns.
        this.getViews();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClick(view, data);
            }
        });
    }

    protected final View getView() {
        return this.mView;
    }

    public final <V extends View> V getView(int id) {
        return this.mView.findViewById(id);
    }

    protected void onViewClick(View clickedView, T item) {
    }

    protected abstract void getViews();

    public void bind(T data, int position) {
        this.bind(data);
    }

    public abstract void bind(T data);

    protected final void setData(T data) {
        this.data = data;
    }

    protected final Context getContext() {
        return mView.getContext();
    }

}
