/*
 * Collects ListAdapter settings through chained calls that write straight into one adapter created
 * in the constructor. Each setter forwards to the adapter's matching setter and returns the
 * builder. prepare turns the stored sections into rows, and build returns that same adapter. Set
 * the data and the list header and footer heights before prepare, because prepareListRawItemData
 * reads them to decide which rows exist.
 */
package com.telbevik.mclist.adapter;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.telbevik.mclist.bean.Section;

import java.util.List;

/**
 * Builder模式 设置 ListAdapter 的相关属性
 */
public class ListAdapterBuilder {

    private static final String TAG = "ListAdapterBuilder";
    private ListAdapter mAdapter;

    public ListAdapterBuilder(ReactInstanceManager reactInstanceManager, Context context) {
        // The adapter exists from the start, so values set even after build() still reach the
        // returned adapter, though rows already built do not change.
        mAdapter = new ListAdapter(reactInstanceManager, context);
    }

    /**
     * build ListAdapter 之前的准备工作，生成列表项数据
     *
     * @return ListAdapterBuilder
     */
    public ListAdapterBuilder prepare() {
        // With null data this leaves the rows as they were.
        mAdapter.prepareListRawItemData();
        return this;
    }

    public ListAdapter build() {
        // Does not call prepare(); without it the adapter has no rows.
        return mAdapter;
    }

    //-------- all sizes additional ---------
    public ListAdapterBuilder setItemHeight(int itemHeight) {
        mAdapter.setItemHeight(itemHeight);
        return this;
    }

    public ListAdapterBuilder setSectionHeaderHeight(int sectionHeaderHeight) {
        mAdapter.setSectionHeaderHeight(sectionHeaderHeight);
        return this;
    }

    public ListAdapterBuilder setSectionFooterHeight(int sectionFooterHeight) {
        mAdapter.setSectionFooterHeight(sectionFooterHeight);
        return this;
    }

    public ListAdapterBuilder setListHeaderHeight(int listHeaderHeight) {
        // A value of 0 or less leaves the list header row out when prepare runs.
        mAdapter.setListHeaderHeight(listHeaderHeight);
        return this;
    }

    public ListAdapterBuilder setListFooterHeight(int listFooterHeight) {
        // A value of 0 or less leaves the list footer row out when prepare runs.
        mAdapter.setListFooterHeight(listFooterHeight);
        return this;
    }

    //-------- all module name additional ---------
    public ListAdapterBuilder setItemModuleName(String itemModuleName) {
        mAdapter.setItemModuleName(itemModuleName);
        return this;
    }

    public ListAdapterBuilder setSectionHeaderModuleName(String sectionHeaderModuleName) {
        mAdapter.setSectionHeaderModuleName(sectionHeaderModuleName);
        return this;
    }

    public ListAdapterBuilder setSectionFooterModuleName(String sectionFooterModuleName) {
        mAdapter.setSectionFooterModuleName(sectionFooterModuleName);
        return this;
    }

    public ListAdapterBuilder setListHeaderModuleName(String listHeaderModuleName) {
        mAdapter.setListHeaderModuleName(listHeaderModuleName);
        return this;
    }

    public ListAdapterBuilder setListFooterModuleName(String listFooterModuleName) {
        mAdapter.setListFooterModuleName(listFooterModuleName);
        return this;
    }

    //-------- additional property additional ---------
    public ListAdapterBuilder setListHeaderData(Bundle listHeaderData) {
        // These props become the params of the list header row that prepare inserts.
        mAdapter.setListHeaderData(listHeaderData);
        return this;
    }
    public ListAdapterBuilder setListFooterData(Bundle listFooterData) {
        mAdapter.setListFooterData(listFooterData);
        return this;
    }

    //data
    public ListAdapterBuilder setData(List<Section> data) {
        mAdapter.setData(data);
        return this;
    }

    //item width
    public ListAdapterBuilder setItemWidth(int width) {
        // One width is shared by all row types, unlike the heights, which are set per type.
        mAdapter.setItemWidth(width);
        return this;
    }


}
