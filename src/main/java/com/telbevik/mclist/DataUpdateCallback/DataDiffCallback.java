/*
 * Tells DiffUtil how two snapshots of RawItem rows relate: rows are the same item when their index
 * paths are equal or both null, and have the same contents when both param Bundles are null, or
 * when their types match and the Bundles print to the same string. A null list counts as empty.
 */
package com.telbevik.mclist.DataUpdateCallback;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.telbevik.mclist.bean.IndexPath;
import com.telbevik.mclist.bean.RawItem;

import java.util.List;

public class DataDiffCallback extends DiffUtil.Callback {
    private final static String TAG = "DataDiffCallback";
    private List<RawItem> mOldDatas;
    private List<RawItem> mNewDatas;

    public DataDiffCallback(List<RawItem> oldDatas, List<RawItem> newDatas) {
        this.mOldDatas = oldDatas;
        this.mNewDatas = newDatas;
    }

    @Override
    public int getOldListSize() {
        // Treating a null list as size 0 also keeps the per-position methods from being called on
        // it, since DiffUtil only asks about positions below these sizes.
        return mOldDatas != null ? mOldDatas.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewDatas != null ? mNewDatas.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        RawItem oldItem = mOldDatas.get(oldItemPosition);
        RawItem newItem = mNewDatas.get(newItemPosition);
        IndexPath oldIndexPath = oldItem.getIndexPath();
        IndexPath newIndexPath = newItem.getIndexPath();
        // All rows without an index path match each other.
        if (oldIndexPath == null && newIndexPath == null) {
            return true;
        }
        if (oldIndexPath == null || newIndexPath == null) {
            return false;
        }
        return oldIndexPath.equals(newIndexPath);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        RawItem oldItem = mOldDatas.get(oldItemPosition);
        RawItem newItem = mNewDatas.get(newItemPosition);
        Bundle oldBundle = oldItem.getParams();
        Bundle newBundle = newItem.getParams();
        // Two null Bundles count as equal without the types being compared.
        if (oldBundle == null && newBundle == null) {
            return true;
        }
        if (oldItem.getParams() == null || newItem.getParams() == null) {
            return false;
        }
        // Bundle has no value equality, so the printed forms are compared instead.
        String oldParams = oldItem.getParams().toString();
        String newParams = newItem.getParams().toString();
        return oldItem.getType() == newItem.getType() &&
                oldParams.equals(newParams);
    }
}
