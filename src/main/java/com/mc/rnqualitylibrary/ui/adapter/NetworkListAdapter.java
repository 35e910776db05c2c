/*
 * Keeps two lists: mSourceList holds every record, and the inherited mList holds those shown.
 * setData and clear update both lists. append always adds to the source but shows a record only if
 * it matches mFilterText. getFilter scans a copy of the source on the filter's worker thread.
 * publishResults then replaces the shown list on the main thread and remembers the constraint, so
 * later appends are tested against it.
 */
package com.mc.rnqualitylibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.mc.rnqualitylibrary.R;
import com.mc.rnqualitylibrary.bean.NetworkRecord;
import com.mc.rnqualitylibrary.monitor.network.utils.ByteUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Network records; the filter keeps those whose URL contains the text (ignoring case).
 */
public class NetworkListAdapter extends AbsRecyclerAdapter<AbsViewBinder<NetworkRecord>, NetworkRecord> implements Filterable {

    private final List<NetworkRecord> mSourceList = new ArrayList<>();
    /**
     * Starts empty, and every URL contains the empty string, so all records show until a filter
     * runs.
     */
    private CharSequence mFilterText = "";
    private OnItemClickListener mOnItemClickListener;

    public NetworkListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup parent, int type) {
        return layoutInflater.inflate(R.layout.item_network_list, parent, false);
    }

    @Override
    protected AbsViewBinder<NetworkRecord> createViewHolder(View itemView, int type) {
        return new ItemViewHolder(itemView);
    }

    @Override
    public void setData(Collection<NetworkRecord> data) {
        mSourceList.clear();
        mSourceList.addAll(data);
        // Both lists receive the same records; the base class fills the shown list and refreshes.
        super.setData(data);
    }

    /** A record that passes the current filter is shown at once, the others when it is cleared. */
    @Override
    public void append(NetworkRecord item, int position) {
        mSourceList.add(position, item);
        if (matches(item, mFilterText)) {
            // Under a filter the shown list can be shorter than the source, so the position is
            // clamped: inserting at source index 5 while 3 records show puts the record at index
            // 3, the end.
            super.append(item, Math.min(position, mList.size()));
        }
    }

    @Override
    public void clear() {
        mSourceList.clear();
        super.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private static boolean matches(NetworkRecord record, CharSequence text) {
        // Lower-casing both sides with Locale.ROOT keeps matching independent of the device
        // locale; the filter "API" matches a URL containing "/api/".
        return record.mRequest.url.toLowerCase(Locale.ROOT).contains(text.toString().toLowerCase(Locale.ROOT));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<NetworkRecord> result = new ArrayList<>();
                // Iterates over a copy, because this runs off the main thread while append may
                // change mSourceList.
                for (NetworkRecord record : new ArrayList<>(mSourceList)) {
                    // A null constraint counts as empty, so it keeps every record.
                    if (matches(record, constraint == null ? "" : constraint)) {
                        result.add(record);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Stored here, on the main thread, so append checks new records against the text
                // now applied.
                mFilterText = constraint == null ? "" : constraint;
                mList.clear();
                mList.addAll((List<NetworkRecord>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * An inner class, so a click reaches whatever listener the adapter holds at that moment.
     */
    private class ItemViewHolder extends AbsViewBinder<NetworkRecord> {
        private TextView tvUrl;
        private TextView tvInfo;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void getViews() {
            tvUrl = getView(R.id.tv_url);
            tvInfo = getView(R.id.tv_info);
        }

        @Override
        public void bind(NetworkRecord data) {
            setData(data);
            tvUrl.setText(data.mRequest.url);
            // Shows the method, the status code and the sum of request and response sizes, for
            // example "GET  200  1.50KB" when they add up to 1536 bytes.
            tvInfo.setText(data.mRequest.method + "  " + data.mResponseCode + "  "
                    + ByteUtil.getPrintSize(data.requestLength + data.responseLength));
        }

        @Override
        protected void onViewClick(View clickedView, NetworkRecord item) {
            // With no listener set, clicks do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(NetworkRecord record);
    }
}
