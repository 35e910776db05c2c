/*
 * Sends native list events to JavaScript through RCTEventEmitter, addressed by the view id the
 * caller passes in. The refresh, end-reached and first-visible helpers build their payload maps
 * with keys from MCListConstValue. All of them end in the four-argument sendEvent.
 */
package com.telbevik.mclist.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.telbevik.mclist.bean.IndexPath;

/**
 * 发送事件处理的类
 *
 */
public class EventHandler {

    /**
     * This is the context used by the overloads that take no context; the four-argument form can
     * send through a different one.
     */
    private ReactContext mContext;

    public EventHandler(ReactContext mContext) {
        this.mContext = mContext;
    }

    public void sendEvent(int id, String eventName) {
        sendEvent(mContext, id, eventName, null);
    }

    public void sendEvent(int id, String eventName, WritableMap data) {
        sendEvent(mContext, id, eventName, data);
    }

    /**
     * receiveEvent delivers the event to the JS component whose native view has this id; data may
     * be null, as in the two-argument overload.
     */
    public void sendEvent(ReactContext context, int id, String eventName, WritableMap data){
        context.getJSModule(RCTEventEmitter.class)
                .receiveEvent(id, eventName, data);
    }

    public void sendOnRefreshHeaderEvent(int id) {
        WritableMap map = Arguments.createMap();
        // Both refresh events share the name onRefreshList, and JS tells them apart by the "type"
        // value, "header" or "footer".
        map.putString(MCListConstValue.DATA_KEY_REFRESH_TYPE, MCListConstValue.EVENT_VALUE_REFRESH_HEADER);
        sendEvent(id, MCListConstValue.EVENT_ON_REFRESH_LIST, map);
    }

    public void sendOnRefreshFooterEvent(int id) {
        WritableMap map = Arguments.createMap();
        map.putString(MCListConstValue.DATA_KEY_REFRESH_TYPE, MCListConstValue.EVENT_VALUE_REFRESH_FOOTER);
        sendEvent(id, MCListConstValue.EVENT_ON_REFRESH_LIST, map);
    }

    public void sendOnEndReachedEvent(int id) {
        sendEvent(id, MCListConstValue.EVENT_ON_END_REACHED);
    }

    //第一个可见item发生改变 indexPath 是新的可见的item
    public void sendOnFirstVisibleItemChangedEvent(int id, IndexPath indexPath) {
        // A null path sends nothing.
        if (indexPath == null) {
            return;
        }
        // The payload shape is {indexPath: {sectionIndex, itemIndex}}.
        WritableMap map = Arguments.createMap();
        WritableMap pathMap = Arguments.createMap();
        pathMap.putInt(MCListConstValue.DATA_KEY_SECTION_INDEX, indexPath.getSectionIndex());
        pathMap.putInt(MCListConstValue.DATA_KEY_ITEM_INDEX, indexPath.getItemIndex());
        map.putMap(MCListConstValue.DATA_KEY_INDEX_PATH, pathMap);
        sendEvent(id, MCListConstValue.EVENT_ON_FIRST_VISIBLE_ITEM_CHANGED, map);
    }

}
