/*
 * Holds the constants shared by the list code: view type codes for adapter rows, Bundle and map
 * keys for row and event payloads, event names and values sent to JavaScript, and the id, name and
 * argument keys of the scrollToIndex command.
 */
package com.telbevik.mclist.utils;

/**
 * 列表中要用到的常量
 *
 */
public class MCListConstValue {

    //视图类型，用于界面的判断
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION_HEADER = 1;
    public static final int TYPE_SECTION_FOOTER = 2;
    /**
     * Values 0 to 4 must stay distinct because they act as adapter view types; getListFromSections
     * emits only 0, 1 and 2.
     */
    public static final int TYPE_LIST_HEADER = 3;
    public static final int TYPE_LIST_FOOTER = 4;

    //数据key ，用于上面 item 或 section 的params
    public static final String DATA_KEY_INDEX_PATH = "indexPath";
    public static final String DATA_KEY_ITEM = "item";
    public static final String DATA_KEY_SECTION = "section";
    /**
     * A section's item array is read from this key, and DataConvertUtil strips it from the section
     * params.
     */
    public static final String DATA_KEY_ITEM_LIST = "data";
    public static final String DATA_KEY_SECTION_INDEX = "sectionIndex";
    public static final String DATA_KEY_ITEM_INDEX = "itemIndex";
    public static final String DATA_KEY_REFRESH_TYPE = "type"; //下拉时指定对那种头尾进行刷新的key

    //事件名称
    public static final String EVENT_ON_REFRESH_LIST = "onRefreshList";
    public static final String EVENT_ON_END_REACHED = "onEndReached";
    public static final String EVENT_ON_FIRST_VISIBLE_ITEM_CHANGED = "onFirstVisibleItemChanged";
    public static final String EVENT_VALUE_REFRESH_HEADER = "header"; //刷新header类型
    public static final String EVENT_VALUE_REFRESH_FOOTER = "footer"; //刷新尾类型

    //命令ID
    public static final int COMMAND_ID_SCROLL_TO_INDEX = 0;

    //命令字符
    public static final String COMMAND_SCROLL_TO_INDEX = "scrollToIndex";

    //命令参数
    public static final String COMMAND_PARAMS_SECTION = "sectionIndex";
    /**
     * These are the same strings as DATA_KEY_SECTION_INDEX and DATA_KEY_ITEM_INDEX, so scroll
     * command arguments and index path payloads use matching key names.
     */
    public static final String COMMAND_PARAMS_INDEX = "itemIndex";


}
