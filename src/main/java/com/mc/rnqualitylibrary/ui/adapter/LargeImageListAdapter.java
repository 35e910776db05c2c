/*
 * Lists network records as large image rows, each showing the request URL, the response size and
 * the loaded image, and reports taps on a row's copy button to a single listener set from outside.
 * Row inflation and holder creation are called by the AbsRecyclerAdapter base, and setData keeps a
 * local copy of the records before handing them on to the base.
 */
package com.mc.rnqualitylibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.rnqualitylibrary.R;
import com.mc.rnqualitylibrary.bean.NetworkRecord;
import com.mc.rnqualitylibrary.monitor.network.utils.ByteUtil;
import com.mc.rnqualitylibrary.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LargeImageListAdapter extends AbsRecyclerAdapter<AbsViewBinder<NetworkRecord>, NetworkRecord> {
    private List<NetworkRecord> mSourceList = new ArrayList<NetworkRecord>();

    public LargeImageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup parent, int type) {

        // The parent supplies layout params while false leaves attaching the row to the
        // RecyclerView.
        return layoutInflater.inflate(R.layout.item_large_image_list, parent, false);
    }

    @Override
    protected AbsViewBinder<NetworkRecord> createViewHolder(View itemView, int type) {
        return new ItemViewHolder(itemView);
    }

    @Override
    public void setData(Collection<NetworkRecord> data) {
        // The local list is replaced rather than appended to, and a null collection would throw
        // from addAll before the base adapter sees it.
        mSourceList.clear();
        mSourceList.addAll(data);
        super.setData(data);
    }

    /**
     * Inner rather than static, so bound copy buttons can read the adapter's current listener
     * field.
     */
    private class ItemViewHolder extends AbsViewBinder<NetworkRecord> {
        private ImageView ivLargeImage;
        private TextView tvImageUrl;
        private Button btnCopyImageUrl;
        private TextView tvImageSize;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void getViews() {
            ivLargeImage = getView(R.id.iv_large_image);
            tvImageUrl = getView(R.id.tv_image_url);
            tvImageSize = getView(R.id.tv_image_size);
            btnCopyImageUrl = getView(R.id.btn_copy_image_url);
        }

        @Override
        public void bind(NetworkRecord data) {
            final String imageUrl = data.mRequest.url;
            tvImageUrl.setText(imageUrl);
            String imageSize = "size: " + ByteUtil.getPrintSize(data.responseLength);
            tvImageSize.setText(imageSize);
            ImageUtils.getInstance().loadImage(ivLargeImage, imageUrl);
            // Set again on every bind so a recycled row copies the URL of the record it now shows,
            // captured in the final local.
            btnCopyImageUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at tap time, so a listener set after rows were bound still receives
                    // the URL.
                    if (mOnClickCopyListener != null) {
                        mOnClickCopyListener.onClickCopy(imageUrl);
                    }
                }
            });
        }
    }

    private OnClickCopyListener mOnClickCopyListener;

    public void setOnClickCopyListener(OnClickCopyListener onClickCopyListener) {
        mOnClickCopyListener = onClickCopyListener;
    }

    public interface OnClickCopyListener {

        void onClickCopy(String imageUrl);
    }

}
