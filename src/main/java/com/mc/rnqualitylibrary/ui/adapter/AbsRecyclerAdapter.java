/*
 * Keeps the items in mList and leaves inflating and holder creation to subclasses.
 * onCreateViewHolder calls createView and passes its result to createViewHolder. onBindViewHolder
 * hands each item and its position to the holder's bind. Every mutator changes mList and then
 * notifies RecyclerView, so these calls belong on the main thread.
 */
package com.mc.rnqualitylibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Abstract adapter over a list of items, each shown by an AbsViewBinder.
 */
public abstract class AbsRecyclerAdapter<VH extends AbsViewBinder<T>, T> extends RecyclerView.Adapter<VH> {

    protected final List<T> mList = new ArrayList<>();
    private final LayoutInflater mInflater;

    public AbsRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    protected abstract View createView(LayoutInflater layoutInflater, ViewGroup parent, int type);

    protected abstract VH createViewHolder(View itemView, int type);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(createView(mInflater, parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(Collection<T> data) {
        // The data is copied into mList, so later changes to the passed collection do not show; a
        // full refresh follows.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void append(T item) {
        append(item, mList.size());
    }

    /**
     * position must lie within 0..size, or add throws IndexOutOfBoundsException; append(item)
     * passes size, which adds at the end.
     */
    public void append(T item, int position) {
        mList.add(position, item);
        notifyItemInserted(position);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
