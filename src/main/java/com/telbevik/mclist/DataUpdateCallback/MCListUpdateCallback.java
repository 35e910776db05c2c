/*
 * Forwards each update that DiffUtil dispatches to the matching range notification on the wrapped
 * ListAdapter, logging it first, so the RecyclerView updates only the affected rows.
 */
package com.telbevik.mclist.DataUpdateCallback;

import android.util.Log;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.telbevik.mclist.adapter.ListAdapter;

public class MCListUpdateCallback implements ListUpdateCallback {

    private final static String TAG = "MCListUpdateCallback";

    /**
     * The adapter that receives every notification; it is set once in the constructor.
     */
    private final ListAdapter mAdapter;

    public MCListUpdateCallback(ListAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        Log.d(TAG, "onInserted: position " + position + " count " + count);
        mAdapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        Log.d(TAG, "onRemoved: position " + position + " count " + count);
        mAdapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        Log.d(TAG, "onMoved: fromPosition " + fromPosition + " toPosition " + toPosition);
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        Log.d(TAG, "onChanged: position " + position + " count " + count);
        // DataDiffCallback does not override getChangePayload, so DiffUtil passes a null payload
        // here and changed rows are fully rebound.
        mAdapter.notifyItemRangeChanged(position, count, payload);
    }
}
