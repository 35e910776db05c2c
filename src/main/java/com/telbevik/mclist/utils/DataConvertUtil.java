/*
 * Converts the section array that arrives from JavaScript into Section and Item objects, flattens
 * those sections into the single RawItem list an adapter renders, and maps an IndexPath back to a
 * row position in that list. getDataFrom builds the sections. getListFromSections turns them into
 * rows, each tagged with a view type and a (section, item) index path, and
 * getPositionFromIndexPath searches those rows. Row positions depend both on the sections and on
 * the adapter's header and footer settings at the moment the list is built.
 */
package com.telbevik.mclist.utils;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.telbevik.mclist.adapter.ListAdapter;
import com.telbevik.mclist.bean.IndexPath;
import com.telbevik.mclist.bean.Item;
import com.telbevik.mclist.bean.RawItem;
import com.telbevik.mclist.bean.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * 各种数据转换，在这里完成
 *
 */
public class DataConvertUtil {

    /**
     * ReadableArray 转 List<Section>
     */
    public List<Section> getDataFrom(ReadableArray array) {
        // A null array gives an empty, non-null list. Null entries are skipped, so a section's
        // position in the result can be lower than its input index; for input [a, null, b], b ends
        // up at position 1.
        List<Section> sectionList = new ArrayList<>();
        if (array == null) {
            return sectionList;
        }
        for (int i = 0; i < array.size(); i++) {
            ReadableMap sectionMap = array.getMap(i);
            if (sectionMap != null) {
                Section section = new Section();
                Bundle params = getBundleFromMap(sectionMap);
                // Removal acts on the converted Bundle only; sectionMap still holds the array,
                // which is why the hasKey check below still finds it.
                params.remove(MCListConstValue.DATA_KEY_ITEM_LIST); //去除掉数据，但是保留配置项数据
                section.setParams(params);
                // A section without the key, or with a null array, is still added, but setItems is
                // not called for it. getListFromSections treats a null item list as zero items.
                if (sectionMap.hasKey(MCListConstValue.DATA_KEY_ITEM_LIST)) {
                    ReadableArray itemArray = sectionMap.getArray(MCListConstValue.DATA_KEY_ITEM_LIST);
                    if (itemArray != null) {
                        List<Item> items = getItemsFromArray(itemArray);
                        section.setItems(items);
                    }
                }
                sectionList.add(section);
            }
        }
        return sectionList;
    }

    public Bundle getBundleFromMap(ReadableMap map) {
        // Delegates to React Native's Arguments.toBundle; every map converted in this class goes
        // through here.
        return Arguments.toBundle(map);
    }

    /**
     * ReadableArray 转 List<Item>
     */
    private List<Item> getItemsFromArray(ReadableArray array) {
        // Null entries are skipped, so the item index later assigned in getListFromSections counts
        // only non-null entries; input [a, null, b] yields items at indexes 0 and 1.
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            Item item = new Item();
            ReadableMap map = array.getMap(i);
            if (map != null) {
                item.setParams(getBundleFromMap(map));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 处理section 和 item 数据形成真正的adapter使用的数据
     * @param sections  要处理的section数据
     * @param listAdapter RecycleView 的适配器
     * @return 适配器要使用的真正的数据
     */
    public List<RawItem> getListFromSections(List<Section> sections, ListAdapter listAdapter) {
        // Each non-null section adds, in order, an optional header row, one row per item and an
        // optional footer row. With headers and footers on and sections of 2 and 0 items, the
        // result is header(0,-1), item(0,0), item(0,1), footer(0,-2), header(1,-1), footer(1,-2),
        // which is six rows. Unlike in getDataFrom, a null section here still uses up an index i.
        List<RawItem> listData = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            if (section!=null) {
                // The header is added only when the adapter reports both a positive height and a
                // module name. The Bundle carries the index path and the section params, so the
                // header view can read both.
                if (listAdapter.getSectionHeaderHeight() > 0 && listAdapter.getSectionHeaderModuleName() != null){ //填入每个list的头
                    Bundle sectionBundle = new Bundle();
                    Bundle indexPathBundle = new Bundle();
                    indexPathBundle.putInt(MCListConstValue.DATA_KEY_SECTION_INDEX, i);
                    indexPathBundle.putInt(MCListConstValue.DATA_KEY_ITEM_INDEX, -1); //section header 的 index 设为 -1
                    sectionBundle.putBundle(MCListConstValue.DATA_KEY_INDEX_PATH, indexPathBundle);
                    sectionBundle.putBundle(MCListConstValue.DATA_KEY_SECTION, section.getParams());
                    // The IndexPath object stored on the RawItem repeats the Bundle's index path.
                    // getPositionFromIndexPath matches against this object, not against the
                    // Bundle.
                    listData.add(new RawItem(MCListConstValue.TYPE_SECTION_HEADER, sectionBundle, new IndexPath(i, -1)));
                }

                if (section.getItems() != null){
                    for (int j = 0; j < section.getItems().size(); j++) {
                        Item item = section.getItems().get(j);
                        Bundle itemBundle = new Bundle();
                        Bundle indexPathBundle = new Bundle();
                        indexPathBundle.putInt(MCListConstValue.DATA_KEY_SECTION_INDEX, i);
                        indexPathBundle.putInt(MCListConstValue.DATA_KEY_ITEM_INDEX, j);
                        itemBundle.putBundle(MCListConstValue.DATA_KEY_INDEX_PATH, indexPathBundle);
                        itemBundle.putBundle(MCListConstValue.DATA_KEY_ITEM, item.getParams());
                        listData.add(new RawItem(MCListConstValue.TYPE_ITEM, itemBundle, new IndexPath(i, j)));
                    }
                }

                // The footer uses the same test with the footer settings. Its item index of -2
                // keeps footer paths apart from header (-1) and item (0 and up) paths, so a lookup
                // by IndexPath cannot confuse them.
                if (listAdapter.getSectionFooterHeight() > 0 && listAdapter.getSectionFooterModuleName() != null){ //填入每个list的尾
                    Bundle sectionBundle = new Bundle();
                    Bundle indexPathBundle = new Bundle();
                    indexPathBundle.putInt(MCListConstValue.DATA_KEY_SECTION_INDEX, i);
                    indexPathBundle.putInt(MCListConstValue.DATA_KEY_ITEM_INDEX, -2); //section footer 的 index 设为 -2
                    sectionBundle.putBundle(MCListConstValue.DATA_KEY_INDEX_PATH, indexPathBundle);
                    sectionBundle.putBundle(MCListConstValue.DATA_KEY_SECTION, section.getParams());
                    listData.add(new RawItem(MCListConstValue.TYPE_SECTION_FOOTER, sectionBundle, new IndexPath(i, -2)));
                }
            }
        }

        return listData;
    }

    /**
     * 从真实的适配器要使用到的数据列表中找到指定的分组中的item在列表中的位置，主要是为了可以正确定位列表的位置
     * @return 位置，找不到时为 -1
     */
    public int getPositionFromIndexPath(IndexPath indexPath, List<RawItem> dataList) {
        // This is a linear scan using IndexPath.equals that returns the first match. Pass item
        // index -1 for a section header or -2 for a footer. The result is -1 when no such row
        // exists, for example a header while headers are disabled.
        for (int i = 0; i < dataList.size(); i++) {
            if (indexPath.equals(dataList.get(i).getIndexPath())) {
                return i;
            }
        }
        return -1;
    }

}
