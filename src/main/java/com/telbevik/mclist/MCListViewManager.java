/*
 * Bridges the React Native component named "MCList" to MCListView. It creates each view from the
 * app's ReactInstanceManager and copies JS props onto the view's adapter builder and its refresh
 * header and footer builders. It also exports three direct events and a scrollToIndex command.
 * Sizes arrive in dp and are converted to whole pixels. While no adapter exists, the sections prop
 * is only handed to the builder; after that, each new sections array is diffed against the current
 * rows and only the differences are dispatched.
 */
package com.telbevik.mclist;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.telbevik.mclist.DataUpdateCallback.DataDiffCallback;
import com.telbevik.mclist.DataUpdateCallback.MCListUpdateCallback;
import com.telbevik.mclist.bean.IndexPath;
import com.telbevik.mclist.bean.RawItem;
import com.telbevik.mclist.utils.DataConvertUtil;
import com.telbevik.mclist.utils.MCListConstValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MCListViewManager extends ViewGroupManager<MCListView> {
    private static final String TAG = "MCList";
    /**
     * Overwritten on every createViewInstance call, so it holds the context of the most recently
     * created list.
     */
    private ThemedReactContext mReactContext;
    private ReactInstanceManager mReactInstanceManager;


    @Override
    @Nonnull
    protected MCListView createViewInstance(@Nonnull ThemedReactContext context) {
        mReactContext = context;
        // The Application must implement ReactApplication because the list reaches the shared
        // ReactInstanceManager through its ReactNativeHost; otherwise view creation fails with a
        // RuntimeException.
        if (!(mReactContext.getCurrentActivity().getApplication() instanceof ReactApplication)) {
            throw new RuntimeException("请先将 Application 实现 ReactApplication 接口");
        }

        ReactApplication reactApp = (ReactApplication) mReactContext.getCurrentActivity().getApplication();
        // MCListView needs an existing ReactInstanceManager, so creation also fails if the host
        // has not built one yet.
        if (reactApp == null || reactApp.getReactNativeHost().getReactInstanceManager() == null) {
            throw new RuntimeException("createViewInstance: ReactInstanceManager 尚未实例化！");
        }
        mReactInstanceManager = reactApp.getReactNativeHost().getReactInstanceManager();
        MCListView listView = new MCListView(mReactContext, mReactInstanceManager);
        // Every list instance gets this same fixed resource id.
        listView.setId(R.id.mc_list_view);
        return listView;
    }

    @Override
    public void onDropViewInstance(MCListView view) {
        // When React Native drops the view, the React root views the list created are destroyed
        // with it.
        view.destroyAllReactRootViews();
    }

    @Override
    @Nonnull
    public String getName() {
        return TAG;
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each event's registrationName equals its name, so JS receives them through the
        // onEndReached, onRefreshList and onFirstVisibleItemChanged props.
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        builder.put("onEndReached", MapBuilder.of("registrationName", "onEndReached"));
        builder.put("onRefreshList", MapBuilder.of("registrationName", "onRefreshList"));
        builder.put("onFirstVisibleItemChanged", MapBuilder.of("registrationName", "onFirstVisibleItemChanged"));
        return builder.build();
    }

    @ReactProp(name = "sections")
    public void setData(MCListView listView, ReadableArray data) {
        Log.d(TAG, "setData: " + data.toArrayList().toString());
        DataConvertUtil dataConvertUtil = new DataConvertUtil();
        // Before the adapter is built, sections are only stored on the builder, so the first data
        // set is shown without any diff.
        if (listView.getAdapter() == null) {
            listView.getAdapterBuilder().setData(dataConvertUtil.getDataFrom(data));
            return;
        }
        // The old rows must be read before setData replaces the data; prepareListRawItemData then
        // rebuilds the flat row list that they are compared against.
        List<RawItem> oldDatas = listView.getAdapter().getRawItems();
        listView.getAdapter().setData(dataConvertUtil.getDataFrom(data));
        listView.getAdapter().prepareListRawItemData();
        List<RawItem> newDatas = listView.getAdapter().getRawItems();
        DataDiffCallback diffCallback = new DataDiffCallback(oldDatas, newDatas);
        // Passing true makes DiffUtil also detect moved rows, which reach
        // MCListUpdateCallback.onMoved; the diff runs on the calling thread.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, true);
        diffResult.dispatchUpdatesTo(new MCListUpdateCallback(listView.getAdapter()));
    }

    @ReactProp(name = "itemHeight")
    public void setItemHeight(MCListView listView, float height) {
        Log.d(TAG, "setItemHeight: " + height);
        // The dp value is scaled by the display density and truncated by the cast: 44.5 dp at
        // density 3 gives 133.5 px, stored as 133.
        listView.getAdapterBuilder().setItemHeight((int) PixelUtil.toPixelFromDIP(height));
    }

    @ReactProp(name = "itemWidth")
    public void setItemWidth(MCListView listView, float width) {
        Log.d(TAG, "setItemWidth: " + width);
        // The same pixel width goes to the item cells and to both refresh components so they line
        // up.
        final int finalWidth = (int) PixelUtil.toPixelFromDIP(width);
        listView.getAdapterBuilder().setItemWidth(finalWidth);
        listView.getRefreshHeaderBuilder().setWidth(finalWidth);
        listView.getRefreshFooterBuilder().setWidth(finalWidth);
    }

    @ReactProp(name = "itemModuleName")
    public void setItemModuleName(MCListView listView, String moduleName) {
        Log.d(TAG, "setItemModuleName: " + moduleName);
        listView.getAdapterBuilder().setItemModuleName(moduleName);
    }

    @ReactProp(name = "sectionHeaderHeight")
    public void setSectionHeaderHeight(MCListView listView, float height) {
        Log.d(TAG, "setSectionHeaderHeight: " + height);
        listView.getAdapterBuilder().setSectionHeaderHeight((int) PixelUtil.toPixelFromDIP(height));
    }

    @ReactProp(name = "sectionFooterHeight")
    public void setSectionFooterHeight(MCListView listView, float height) {
        Log.d(TAG, "setSectionFooterHeight: " + height);
        listView.getAdapterBuilder().setSectionFooterHeight((int) PixelUtil.toPixelFromDIP(height));
    }

    @ReactProp(name = "sectionHeaderModuleName")
    public void setSectionHeaderModuleName(MCListView listView, String moduleName) {
        Log.d(TAG, "setSectionHeaderModuleName: " + moduleName);
        listView.getAdapterBuilder().setSectionHeaderModuleName(moduleName);
    }

    @ReactProp(name = "sectionFooterModuleName")
    public void setSectionFooterModuleName(MCListView listView, String moduleName) {
        Log.d(TAG, "setSectionFooterModuleName: " + moduleName);
        listView.getAdapterBuilder().setSectionFooterModuleName(moduleName);
    }

    @ReactProp(name = "footerRefreshing")
    public void setFooterRefreshing(MCListView listView, boolean refreshing) {
        Log.d(TAG, "setFooterRefreshing: " + refreshing);
        // Starting a footer refresh first scrolls to the bottom so the footer is in view; false
        // ends a running refresh instead.
        if (refreshing) {
            listView.scrollToBottom();
            listView.autoRefreshFooter();
            return;
        }

        listView.finishRefreshFooter();
    }

    @ReactProp(name = "headerRefreshing")
    public void setHeaderRefreshing(MCListView listView, boolean refreshing) {
        Log.d(TAG, "setHeaderRefreshing: " + refreshing);
        // Mirrors the footer case: scroll to the top, then start the header refresh; false
        // finishes it.
        if (refreshing) {
            listView.scrollToTop();
            listView.autoRefreshHeader();
            return;
        }

        listView.finishRefreshHeader();
    }

    @ReactProp(name = "stickySectionHeadersEnabled")
    public void setStickySectionHeadersEnabled(MCListView listView, boolean enabled) {
        Log.d(TAG, "setStickySectionHeadersEnabled: " + enabled);
        // Sticky headers are set on the view directly, not through a builder.
        listView.setStickySectionHeadersEnabled(enabled);
    }

    @ReactProp(name = "refreshHeaderName")
    public void setRefreshHeaderName(MCListView listView, String moduleName) {
        Log.d(TAG, "setRefreshHeaderName: " + moduleName);
        listView.getRefreshHeaderBuilder().setModuleName(moduleName);
    }

    @ReactProp(name = "refreshFooterName")
    public void setRefreshFooterName(MCListView listView, String moduleName) {
        Log.d(TAG, "setRefreshFooterName: " + moduleName);
        listView.getRefreshFooterBuilder().setModuleName(moduleName);
    }

    @ReactProp(name = "refreshHeaderHeight")
    public void setRefreshHeaderHeight(MCListView listView, float height) {
        Log.d(TAG, "setRefreshHeaderHeight: " + height);
        // Refresh header and footer heights are stored as whole pixels on their own builders, not
        // on the adapter builder.
        listView.getRefreshHeaderBuilder().setHeight((int) PixelUtil.toPixelFromDIP(height));
    }

    @ReactProp(name = "refreshFooterHeight")
    public void setRefreshFooterHeight(MCListView listView, float height) {
        Log.d(TAG, "setRefreshFooterHeight: " + height);
        listView.getRefreshFooterBuilder().setHeight((int) PixelUtil.toPixelFromDIP(height));
    }

    @ReactProp(name = "extraData")
    public void setExtraData(MCListView listView, ReadableMap data) {
        Log.d(TAG, "setExtraData: ");
        // A null map is ignored, which leaves the list as it is.
        if (data == null) {
            return;
        }
        DataConvertUtil dataConvertUtil = new DataConvertUtil();
        Bundle params = dataConvertUtil.getBundleFromMap(data);
        // An "indexPath" map carries sectionIndex and itemIndex as strings; without it both are
        // missing.
        Bundle bundle = params.getBundle("indexPath");
        String sectionIndexStr = bundle == null ? null : bundle.getString("sectionIndex");
        String itemIndexStr = bundle == null ? null : bundle.getString("itemIndex");
        // Without an adapter holding data, the notification is dropped, not kept for later.
        if (listView.getAdapter() != null && listView.getAdapter().getData() != null) {
            // With no complete index path, every visible row is refreshed. Otherwise only the row
            // at that section and item is refreshed, and both strings must parse as integers or
            // Integer.valueOf throws NumberFormatException.
            if (sectionIndexStr == null || itemIndexStr == null) {
                listView.notifyVisibleDataChanged();
            } else {
                listView.notifyVisibleDataChanged(new IndexPath(Integer.valueOf(sectionIndexStr),
                        Integer.valueOf(itemIndexStr)));
            }
        }
    }

    @ReactProp(name = "refreshHeaderData")
    public void setRefreshHeaderData(MCListView listView, ReadableMap data) {
        // A null map leaves any earlier refresh header data on the builder unchanged.
        if (data == null) {
            return;
        }
        DataConvertUtil dataConvertUtil = new DataConvertUtil();
        Bundle params = dataConvertUtil.getBundleFromMap(data);
        // The map is converted to a Bundle before it is stored, as for the other data props.
        listView.getRefreshHeaderBuilder().setRefreshComponentData(params);
    }

    @ReactProp(name = "refreshFooterData")
    public void setRefreshFooterData(MCListView listView, ReadableMap data) {
        if (data == null) {
            return;
        }
        DataConvertUtil dataConvertUtil = new DataConvertUtil();
        Bundle params = dataConvertUtil.getBundleFromMap(data);
        listView.getRefreshFooterBuilder().setRefreshComponentData(params);
    }

    @ReactProp(name = "listHeaderData")
    public void setListHeaderData(MCListView listView, ReadableMap data) {
        if (data == null) {
            return;
        }
        DataConvertUtil dataConvertUtil = new DataConvertUtil();
        Bundle params = dataConvertUtil.getBundleFromMap(data);
        // List header data goes to the adapter builder, not to a live adapter.
        listView.getAdapterBuilder().setListHeaderData(params);
    }

    @ReactProp(name = "listFooterData")
    public void setListFooterData(MCListView listView, ReadableMap data) {
        if (data == null) {
            return;
        }
        DataConvertUtil dataConvertUtil = new DataConvertUtil();
        Bundle params = dataConvertUtil.getBundleFromMap(data);
        listView.getAdapterBuilder().setListFooterData(params);
    }

    @ReactProp(name = "listHeaderHeight")
    public void setListHeaderHeight(MCListView listView, float height) {
        // Converted and truncated to whole pixels like the other heights.
        listView.getAdapterBuilder().setListHeaderHeight((int) PixelUtil.toPixelFromDIP(height));
    }

    @ReactProp(name = "listFooterHeight")
    public void setListFooterHeight(MCListView listView, float height) {
        listView.getAdapterBuilder().setListFooterHeight((int) PixelUtil.toPixelFromDIP(height));
    }

    @ReactProp(name = "listHeaderName")
    public void setListHeaderName(MCListView listView, String moduleName) {
        listView.getAdapterBuilder().setListHeaderModuleName(moduleName);
    }

    @ReactProp(name = "listFooterName")
    public void setListFooterName(MCListView listView, String moduleName) {
        listView.getAdapterBuilder().setListFooterModuleName(moduleName);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // JS sends scrollToIndex by this numeric id, which receiveCommand checks.
        Map<String, Integer> commands = new HashMap<>();
        commands.put("scrollToIndex", MCListConstValue.COMMAND_ID_SCROLL_TO_INDEX);
        return commands;
    }


    @Override
    public void receiveCommand(MCListView mcListView, int commandId, @Nullable ReadableArray args) {
        // -1 marks an index that was not supplied.
        int section = -1;
        int item = -1;
        // Fails with an assertion error if no view was passed.
        Assertions.assertNotNull(mcListView);
        // 向原生RecyclerView发送指令执行详细逻辑
        if (commandId == MCListConstValue.COMMAND_ID_SCROLL_TO_INDEX) {
            if (args == null) {
                return;
            }
            // args must hold the index path map at 0 and the smooth flag at 1.
            ReadableMap indexPath = args.getMap(0);
            boolean smooth = args.getBoolean(1);
            if (indexPath.hasKey("sectionIndex")) {
                section = indexPath.getInt("sectionIndex");
            }
            if (indexPath.hasKey("itemIndex")) {
                item = indexPath.getInt("itemIndex");
            }
            // Without a section index there is no target, so the command does nothing.
            if (section == -1) {
                return;
            }
            IndexPath targetIndexPath = new IndexPath();
            targetIndexPath.setSectionIndex(section);
            // A missing item index is left at IndexPath's default rather than set to -1.
            if (item != -1) {
                targetIndexPath.setItemIndex(item);
            }
            // Ignored until the adapter and its rows exist, as extraData is.
            if (mcListView.getAdapter() == null || mcListView.getAdapter().getRawItems() == null) {
                return;
            }
            // DataConvertUtil maps the section and item index onto a flat adapter position within
            // the current rows.
            int position = new DataConvertUtil().getPositionFromIndexPath(targetIndexPath, mcListView.getAdapter().getRawItems());
            // smooth animates the scroll; otherwise the list jumps straight to the position.
            if (smooth) {
                mcListView.smoothScrollToIndex(position);
            } else {
                mcListView.scrollToIndex(position);
            }
        }
    }
}
