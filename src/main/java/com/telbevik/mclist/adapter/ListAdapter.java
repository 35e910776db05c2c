/*
 * Feeds a RecyclerView from sectioned data by turning it into typed rows and showing each row in a
 * ReactRootView. Each view runs a React Native module chosen by the row type. ListAdapterBuilder
 * sets the sizes, module names and list header/footer props, mostly through package-private
 * setters. prepareListRawItemData then builds mRawItems, which drives the item count, the view
 * types and the bind props. A view starts its React app on its first bind and only receives new
 * props afterwards. A separate shared sticky view serves the pinned header, and
 * destroyAllCacheViews unmounts the views the adapter created.
 */
package com.telbevik.mclist.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.telbevik.mclist.bean.RawItem;
import com.telbevik.mclist.bean.Section;
import com.telbevik.mclist.holder.BaseViewHolder;
import com.telbevik.mclist.utils.DataConvertUtil;
import com.telbevik.mclist.utils.MCListConstValue;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Sections as given; rows are rebuilt from them only by prepareListRawItemData.
     */
    private List<Section> data;
    private int mItemWidth;
    private int mItemHeight;
    private int mSectionHeaderHeight;
    private int mSectionFooterHeight;
    /**
     * A value above 0 adds a list header row at position 0 and lets the pinned-header decoration
     * hide its header while that row is on top.
     */
    private int mListHeaderHeight;
    private int mListFooterHeight;
    private ReactInstanceManager mReactInstanceManager;
    private Context mContext;
    private String mItemModuleName;
    private String mSectionHeaderModuleName;
    private String mSectionFooterModuleName;
    private String mListHeaderModuleName;
    private String mListFooterModuleName;
    // 由分组数据展开得到的列表项，每项带有类型和参数
    private List<RawItem> mRawItems;
    //ListHeader和ListFooter的属性参数
    private Bundle mListHeaderData;
    private Bundle mListFooterData;

    //包内可见，通过 ListAdapterBuilder 创建
    ListAdapter(ReactInstanceManager reactInstanceManager, Context context) {
        this.mReactInstanceManager = reactInstanceManager;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建wrapper 的 view
        ReactRootView wrapper = new ReactRootView(mContext);
        //记录创建的视图，在 destroyAllCacheViews 时统一调用 unmountReactApplication
        mCycledViewList.add(wrapper);
        // The wrapper is not started here; onBindViewHolder starts it once the row type and props
        // are known.
        return new BaseViewHolder(wrapper);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ReactRootView itemView = holder.getItemView();
        int itemViewType = getItemViewType(position);
        final Bundle bundle = mRawItems.get(position).getParams();
        // With no instance manager, the React app was never started in this view, so the module
        // for the row type is started. Later binds only swap props, which works because
        // RecyclerView reuses a holder only for the same view type.
        if (itemView.getReactInstanceManager() == null) {
            updateReactRootView(itemView, itemViewType, bundle);
        } else {
            itemView.setAppProperties(bundle);
        }
    }

    // 吸顶视图，复用同一个 ReactRootView，只更新其属性
    private ReactRootView mStickyView;

    /**
     * Every call returns the one shared sticky view. The row type of the first call fixes its
     * module, and later calls only push the new row's props.
     */
    public ReactRootView getItemViewCopyAt(int position) {
        int itemViewType = getItemViewType(position);
        final Bundle bundle = mRawItems.get(position).getParams();
        if (mStickyView == null) {
            mStickyView = createReactRootView(itemViewType, bundle);
        } else {
            mStickyView.setAppProperties(bundle);
        }
        return mStickyView;
    }

    @Override
    public int getItemCount() {
        // mRawItems stays null until prepareListRawItemData runs with non-null data: no rows till then.
        return mRawItems == null ? 0 : mRawItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 for rows past the end of mRawItems or for null entries; updateReactRootView
        // has no case for -1, so such a view is left unsized and unstarted.
        if (mRawItems == null || mRawItems.size() <= position || mRawItems.get(position) == null)
            return -1;
        return mRawItems.get(position).getType();
    }

    public boolean isPinnedPosition(int position) {
        // Only section header rows pin; list header and footer rows do not.
        return getItemViewType(position) == MCListConstValue.TYPE_SECTION_HEADER;
    }

    private List<ReactRootView> mCycledViewList = new ArrayList<>();

    public void destroyAllCacheViews() {
        Log.d("MCList", "destroyAllCacheViews: ");
        for (ReactRootView rootView : mCycledViewList) {
            if (rootView != null) {
                rootView.unmountReactApplication();
            }
        }
        // Clearing the list means a later call does not unmount these views again.
        mCycledViewList.clear();
        if (mStickyView != null) {
            mStickyView.unmountReactApplication();
            // Nulling the field makes the next getItemViewCopyAt call build a new sticky view.
            mStickyView = null;
        }
    }

    private ReactRootView createReactRootView(int viewType, Bundle params) {
        return updateReactRootView(null, viewType, params);
    }

    private ReactRootView updateReactRootView(ReactRootView itemView, int type, Bundle bundle) {
        //判断当前 itemView 是否需要新建
        if (itemView == null) {
            itemView = new ReactRootView(mContext);
        }
        // Each type gets the shared item width and its own height. The decoration relies on these
        // RecyclerView.LayoutParams when it casts them to measure the sticky view.
        switch (type) {
            case MCListConstValue.TYPE_ITEM:
                itemView.setLayoutParams(new RecyclerView.LayoutParams(getItemWidth(), getItemHeight()));
                itemView.startReactApplication(mReactInstanceManager, getItemModuleName(), bundle);
                break;

            case MCListConstValue.TYPE_SECTION_HEADER:
                itemView.setLayoutParams(new RecyclerView.LayoutParams(getItemWidth(), getSectionHeaderHeight()));
                itemView.startReactApplication(mReactInstanceManager, getSectionHeaderModuleName(), bundle);
                break;

            case MCListConstValue.TYPE_SECTION_FOOTER:
                itemView.setLayoutParams(new RecyclerView.LayoutParams(getItemWidth(), getSectionFooterHeight()));
                itemView.startReactApplication(mReactInstanceManager, getSectionFooterModuleName(), bundle);
                break;

            case MCListConstValue.TYPE_LIST_HEADER:
                itemView.setLayoutParams(new RecyclerView.LayoutParams(getItemWidth(), getListHeaderHeight()));
                itemView.startReactApplication(mReactInstanceManager, getListHeaderModuleName(), bundle);
                break;

            case MCListConstValue.TYPE_LIST_FOOTER:
                itemView.setLayoutParams(new RecyclerView.LayoutParams(getItemWidth(), getListFooterHeight()));
                itemView.startReactApplication(mReactInstanceManager, getListFooterModuleName(), bundle);
                break;
        }
        return itemView;
    }

    //--------- data gotter && setter && load method ---------
    public List<Section> getData() {
        return data;
    }

    public List<RawItem> getRawItems() {
        return mRawItems;
    }

    /**
     * Call this after setData and after the list header and footer heights are set, since they
     * decide the rows. With null data it returns and keeps the previous rows, so the count stays 0
     * until the first run with data.
     */
    public void prepareListRawItemData() {
        if (data == null) {
            return;
        }
        DataConvertUtil dataConvertUtil = new DataConvertUtil();
        mRawItems = dataConvertUtil.getListFromSections(data, this);

        //for ListHeader
        if (getListHeaderHeight() > 0) {
            // Inserting at 0 shifts every section row down by one; for example, six section rows
            // become positions 1 to 6, with any footer at 7. The returned list must allow
            // insertion.
            getRawItems().add(0, new RawItem(MCListConstValue.TYPE_LIST_HEADER, getListHeaderData(), null));
        } else {
            Log.d("MCList", "prepareListRawItemData: 没有接收到 List Header 设置的相关参数");
        }

        //for ListFooter
        if (getListFooterHeight() > 0) {
            getRawItems().add(new RawItem(MCListConstValue.TYPE_LIST_FOOTER, getListFooterData(), null));
        } else {
            Log.d("MCList", "prepareListRawItemData: 没有接收到 List Footer 设置的相关参数");
        }
    }

    public void setData(List<Section> data) {
        // Only stores the sections; the rows change when prepareListRawItemData runs.
        this.data = data;
    }

    //-------- all sizes getter && setter ---------
    public int getItemWidth() {
        return mItemWidth;
    }

    public void setItemWidth(int itemWidth) {
        // This is the only public size setter, and the width applies to every row type.
        this.mItemWidth = itemWidth;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    void setItemHeight(int itemHeight) {
        this.mItemHeight = itemHeight;
    }

    public int getSectionHeaderHeight() {
        return mSectionHeaderHeight;
    }

    void setSectionHeaderHeight(int sectionHeaderHeight) {
        this.mSectionHeaderHeight = sectionHeaderHeight;
    }

    public int getSectionFooterHeight() {
        return mSectionFooterHeight;
    }

    void setSectionFooterHeight(int sectionFooterHeight) {
        this.mSectionFooterHeight = sectionFooterHeight;
    }

    public int getListHeaderHeight() {
        return mListHeaderHeight;
    }

    void setListHeaderHeight(int listHeaderHeight) {
        this.mListHeaderHeight = listHeaderHeight;
    }

    public int getListFooterHeight() {
        return mListFooterHeight;
    }

    void setListFooterHeight(int listFooterHeight) {
        this.mListFooterHeight = listFooterHeight;
    }

    //-------- all module name getter && setter ---------
    public String getItemModuleName() {
        return mItemModuleName;
    }

    void setItemModuleName(String itemModuleName) {
        this.mItemModuleName = itemModuleName;
    }

    public String getSectionHeaderModuleName() {
        return mSectionHeaderModuleName;
    }

    void setSectionHeaderModuleName(String sectionHeaderModuleName) {
        this.mSectionHeaderModuleName = sectionHeaderModuleName;
    }

    public String getSectionFooterModuleName() {
        return mSectionFooterModuleName;
    }

    void setSectionFooterModuleName(String sectionFooterModuleName) {
        this.mSectionFooterModuleName = sectionFooterModuleName;
    }

    public String getListHeaderModuleName() {
        return mListHeaderModuleName;
    }

    void setListHeaderModuleName(String listHeaderModuleName) {
        this.mListHeaderModuleName = listHeaderModuleName;
    }

    public String getListFooterModuleName() {
        return mListFooterModuleName;
    }

    void setListFooterModuleName(String listFooterModuleName) {
        this.mListFooterModuleName = listFooterModuleName;
    }

    //-------- additional property getter && setter ---------
    public Bundle getListHeaderData() {
        return mListHeaderData;
    }

    void setListHeaderData(Bundle listHeaderData) {
        this.mListHeaderData = listHeaderData;
    }

    public Bundle getListFooterData() {
        return mListFooterData;
    }

    void setListFooterData(Bundle listFooterData) {
        this.mListFooterData = listFooterData;
    }
}
