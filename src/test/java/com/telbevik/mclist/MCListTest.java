/*
 * Drives the "MCList" React Native view under Robolectric as the bridge would. create() finds the
 * view manager among the host's packages, builds the view from merged props, attaches it at 300 x
 * 400 px and lets the main looper run. set() and receiveCommand then push later props and commands
 * the same way. A ThemedReactContext whose JS modules are dynamic proxies turns each emitted event
 * into a "tag event payload" string in the shared events list; create() clears that list, so each
 * test sees only what its own steps emit. rows() and describe() read each visible ReactRootView's
 * app properties and top edge, so assertions compare plain text.
 */
package com.telbevik.mclist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.ViewManagerOnDemandReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbevik.supplier.AppRunner;
import com.telbevik.supplier.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "MCList" view as React Native drives it: created by the view manager the app's host holds,
 * props set, commands sent, laid out at 300 x 400 px (1 dp = 1 px here). No JS runs, so each row
 * is checked by its module name, props and position, and events by what reaches RCTEventEmitter.
 */
@RunWith(RobolectricTestRunner.class)
public class MCListTest {

    /**
     * React tag given to the created view; every recorded event string starts with it, so
     * expectations are written as TAG + " name".
     */
    static final int TAG = 7;
    /** What JS would receive: "tag event payload". */
    static final List<String> events = new ArrayList<>();
    /**
     * Set by create() and used by set() and the command tests. Being static, it keeps its value
     * between tests until the next create() reassigns it.
     */
    static MCListViewManager manager;

    /** Rows of 30 (section header), 50 (item) and 20 (section footer) px. */
    static final Object[] ROWS = {"itemWidth", 300.0, "itemHeight", 50.0, "itemModuleName", "Item",
            "sectionHeaderHeight", 30.0, "sectionHeaderModuleName", "SectionHeader",
            "sectionFooterHeight", 20.0, "sectionFooterModuleName", "SectionFooter"};

    /** Creates the list on the app's RN page with the ROWS props and the given ones, and lays it out. */
    static MCListView create(Object... props) throws Exception {
        // The app is started and its next activity is driven up; that activity's window hosts the
        // list.
        AppRunner.launch();
        Activity activity = AppRunner.startNext().get();
        // A ReactApplicationContext over the real application, resumed with the activity so that
        // activity counts as the current host.
        ReactApplicationContext app = new ReactApplicationContext(activity.getApplication());
        app.onHostResume(activity);
        // getJSModule is overridden so no JS runtime is needed: any JS module asked for is a proxy
        // that only records its calls.
        ThemedReactContext context = new ThemedReactContext(app, activity) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // A proxy call is read as RCTEventEmitter.receiveEvent(tag, name, map). For
                // example, (7, "onEndReached", null) is recorded as "7 onEndReached", and a
                // payload map is appended after a space.
                return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                    events.add(args[0] + " " + args[1] + (args[2] == null ? "" : " " + args[2]));
                    // Returning null fits the void methods of the event emitter modules.
                    return null;
                }));
            }
        };
        // Scans every package the app's ReactInstanceManager holds for the manager named "MCList".
        // Packages that create view managers on demand are iterated as an empty list, so none of
        // their managers are built here.
        for (ReactPackage reactPackage : MainApplication.getInstance().getReactNativeHost().getReactInstanceManager().getPackages()) {
            for (ViewManager viewManager : reactPackage instanceof ViewManagerOnDemandReactPackage
                    ? new ArrayList<ViewManager>() : reactPackage.createViewManagers(app)) {
                // A name match replaces the held manager. A non-match keeps the value already
                // held, which may come from an earlier test.
                manager = "MCList".equals(viewManager.getName()) ? (MCListViewManager) viewManager : manager;
            }
        }
        // ROWS comes first and the test's props are appended after it. JavaOnlyMap.of puts
        // alternating keys and values in order, so a later duplicate key overrides a ROWS entry.
        List<Object> all = new ArrayList<>(Arrays.asList(ROWS));
        all.addAll(Arrays.asList(props));
        // The view is created with the merged initial props, with null for the state wrapper and
        // JS responder handler.
        MCListView list = manager.createView(TAG, context,
                new ReactStylesDiffMap(JavaOnlyMap.of(all.toArray())), null, null);
        // Fixed 300 x 400 px layout. At 1 dp = 1 px, the row heights in ROWS are the very pixel
        // offsets the tests compare.
        activity.addContentView(list, new ViewGroup.LayoutParams(300, 400));
        // The first settle lets layout and posted work finish; the events produced while creating
        // the list are then dropped.
        settle();
        events.clear();
        return list;
    }

    /**
     * Sends a single prop through the manager's setters, as a later JS update would, then settles
     * so the change is laid out before the test asserts.
     */
    static void set(MCListView list, String prop, Object value) {
        manager.updateProperties(list, new ReactStylesDiffMap(JavaOnlyMap.of(prop, value)));
        settle();
    }

    static void settle() {
        // Runs the main looper's queued tasks, including those posted with delays of up to one
        // second of fake clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** JS's sections prop: section s named "S<s>" holding sizes[s] items named "s.i". */
    static JavaOnlyArray sections(int... sizes) {
        // For example, sections(2, 1) gives [{name S0, data [{name 0.0}, {name 0.1}]}, {name S1,
        // data [{name 1.0}]}].
        JavaOnlyArray sections = new JavaOnlyArray();
        for (int s = 0; s < sizes.length; s++) {
            JavaOnlyArray items = new JavaOnlyArray();
            for (int i = 0; i < sizes[s]; i++) {
                items.pushMap(JavaOnlyMap.of("name", s + "." + i));
            }
            sections.pushMap(JavaOnlyMap.of("name", "S" + s, "data", items));
        }
        return sections;
    }

    static RecyclerView recycler(MCListView list) {
        // The RecyclerView inside the list's layout; each on-screen row is one of its children.
        return list.findViewById(R.id.list_layout);
    }

    /** A row as "module sectionIndex,itemIndex name@top", from its props. */
    static String describe(View view) {
        // Every row is a ReactRootView, and its app properties are what JS would receive as props.
        ReactRootView row = (ReactRootView) view;
        Bundle props = row.getAppProperties();
        Bundle path = props.getBundle("indexPath");
        // Item rows nest their data under "item" and section headers and footers under "section";
        // otherwise "name" is read from the top level, as for list header and footer rows.
        Bundle data = props.containsKey("item") ? props.getBundle("item")
                : props.containsKey("section") ? props.getBundle("section") : props;
        // When indexPath is absent, the index part is left out. So "ListHeader top@0" and "Item
        // 0,1 0.1@120" are both valid forms.
        return row.getJSModuleName() + (path == null ? " " : " " + path.getInt("sectionIndex") + ","
                + path.getInt("itemIndex") + " ") + data.getString("name") + "@" + row.getTop();
    }

    static List<String> rows(MCListView list) {
        List<String> rows = new ArrayList<>();
        // Only the children the RecyclerView has laid out are listed, in child order.
        for (int i = 0; i < recycler(list).getChildCount(); i++) {
            rows.add(describe(recycler(list).getChildAt(i)));
        }
        return rows;
    }

    /** A finger moved from y to toY on the list, in 10 px steps. */
    static void drag(MCListView list, int y, int toY) {
        // All events share one down time. Each MOVE advances event time by 16 ms, about one frame,
        // so velocity-based gesture code sees a steady drag.
        long down = SystemClock.uptimeMillis();
        long time = down;
        list.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, 150, y, 0));
        // Steps of 10 px toward toY. For example, 50 to 250 sends MOVEs at 50, 60, ..., 240 and
        // the UP at 250. y and toY must differ by a multiple of 10, or the loop never reaches toY.
        for (int at = y; at != toY; at += Integer.signum(toY - at) * 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, time += 16, MotionEvent.ACTION_MOVE, 150, at, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, time + 16, MotionEvent.ACTION_UP, 150, toY, 0));
        // Lets whatever the gesture posted, such as refresh callbacks, run before the test
        // asserts.
        settle();
    }

    @Test
    public void sectionsShowTheirHeadersItemsAndFootersBetweenTheListHeaderAndFooter() throws Exception {
        // With a 40 px list header and 30/50/20 px rows, the tops run: list header 0, S0 header
        // 40, items 70 and 120, S0 footer 170, S1 header 190, item 1.0 at 220, S1 footer 270, list
        // footer 290.
        MCListView list = create("listHeaderName", "ListHeader", "listHeaderHeight", 40.0,
                "listHeaderData", JavaOnlyMap.of("name", "top"), "listFooterName", "ListFooter",
                "listFooterHeight", 40.0, "listFooterData", JavaOnlyMap.of("name", "end"), "sections", sections(2, 1));

        // Section headers carry itemIndex -1 and section footers -2, next to their section's
        // index.
        assertEquals(Arrays.asList("ListHeader top@0", "SectionHeader 0,-1 S0@40", "Item 0,0 0.0@70",
                "Item 0,1 0.1@120", "SectionFooter 0,-2 S0@170", "SectionHeader 1,-1 S1@190", "Item 1,0 1.0@220",
                "SectionFooter 1,-2 S1@270", "ListFooter end@290"), rows(list));
    }

    @Test
    public void extraDataRebindsTheVisibleRowsToTheirCurrentProps() throws Exception {
        // With no list header, the children are S0 header, 0.0, 0.1, S0 footer, S1 header, 1.0. So
        // children 2 and 5 are items 0,1 and 1,0.
        MCListView list = create("sections", sections(2, 1));
        // the same sections again: nothing differs, so the rows keep the props first bound to them
        set(list, "sections", sections(2, 1));
        RecyclerView recycler = recycler(list);
        View item01 = recycler.getChildAt(2);
        View item10 = recycler.getChildAt(5);

        // one row, its indexes as strings (MCListViewManager.setExtraData); then all visible rows
        set(list, "extraData", JavaOnlyMap.of("indexPath", JavaOnlyMap.of("sectionIndex", "0", "itemIndex", "1")));
        // Only the row named by indexPath is rebound: its app properties become the adapter's
        // current params object, while item 1,0 still holds the props first bound to it.
        assertSame(list.getAdapter().getRawItems().get(2).getParams(), ((ReactRootView) item01).getAppProperties());
        assertNotSame(list.getAdapter().getRawItems().get(5).getParams(), ((ReactRootView) item10).getAppProperties());

        set(list, "extraData", JavaOnlyMap.of("indexPath", new JavaOnlyMap()));
        for (int i = 0; i < recycler.getChildCount(); i++) {
            assertSame(list.getAdapter().getRawItems().get(i).getParams(),
                    ((ReactRootView) recycler.getChildAt(i)).getAppProperties());
        }

        // no indexPath at all: the visible rows as well
        set(list, "sections", sections(2, 1));
        set(list, "extraData", JavaOnlyMap.of("version", 2.0));
        // After new sections, extraData without any indexPath also rebinds item 1,0 to the current
        // params.
        assertSame(list.getAdapter().getRawItems().get(5).getParams(), ((ReactRootView) item10).getAppProperties());
    }

    @Test
    public void theSectionHeaderOfTheTopRowStaysPinnedOverTheList() throws Exception {
        // Twelve items in four sections with sticky headers enabled.
        MCListView list = create("stickySectionHeadersEnabled", true, "sections", sections(3, 3, 3, 3));
        RecyclerView recycler = recycler(list);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
        // Drawing the recycler once is what puts the pinned header in place. That header is the
        // second child of the recycler's parent, laid over the list.
        recycler.draw(canvas);
        View pinned = ((ViewGroup) recycler.getParent()).getChildAt(1);
        assertEquals("SectionHeader 0,-1 S0@0", describe(pinned));

        // Each section spans 30 + 3 x 50 + 20 = 200 px. A 250 px scroll puts section 1 at the top,
        // so the pinned header now shows S1 at top 0.
        recycler.scrollBy(0, 250);
        recycler.draw(canvas);
        assertEquals("SectionHeader 1,-1 S1@0", describe(pinned));
    }

    @Test
    public void pullingDownRefreshesAndPullingUpAtTheEndLoadsMore() throws Exception {
        // Refresh header and footer are 50 px each. Three 200 px sections make 600 px of content
        // in the 400 px view.
        MCListView list = create("refreshHeaderName", "RefreshHeader", "refreshHeaderHeight", 50.0,
                "refreshFooterName", "RefreshFooter", "refreshFooterHeight", 50.0, "sections", sections(3, 3, 3));
        // The recycler's parent is moved by the refresh layout. Its top is +50 while the header
        // shows and -50 while the footer shows.
        View content = (View) recycler(list).getParent();

        // A 200 px pull down past the 50 px header fires one header refresh, and the content stays
        // pushed down until JS sets headerRefreshing false.
        drag(list, 50, 250);
        assertEquals(Arrays.asList(TAG + " onRefreshList {type=header}"), events);
        assertEquals(50, content.getTop());
        set(list, "headerRefreshing", false);
        assertEquals(0, content.getTop());

        // JavaScript sets the refreshing: the list goes to its top and the header shows above the first row
        String first = rows(list).get(0);
        // Scrolling 250 px moves the first visible row away. When JS then starts the refresh, the
        // list must return to that first row.
        recycler(list).scrollBy(0, 250);
        settle();
        events.clear();
        set(list, "headerRefreshing", true);
        // Only containment is checked, since returning to the top may emit other events as well.
        assertTrue(events.toString(), events.contains(TAG + " onRefreshList {type=header}"));
        assertEquals(50, content.getTop());
        // The refresh header sits at top 0, above the first row, which is again the one seen
        // before the scroll.
        assertEquals(0, ((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).getRefreshHeader().getView().getTop());
        assertEquals(first, rows(list).get(0));
        set(list, "headerRefreshing", false);
        events.clear();

        // A 300 px drag upward passes the 200 px of scrollable range and reaches the end of the
        // list, which emits onEndReached.
        drag(list, 350, 50);
        assertTrue(events.toString(), events.contains(TAG + " onEndReached"));
        events.clear();
        // Already at the end, a further 200 px pull up exposes the 50 px footer. That fires
        // exactly one footer refresh and holds the content at -50.
        drag(list, 350, 150);
        assertEquals(Arrays.asList(TAG + " onRefreshList {type=footer}"), events);
        assertEquals(-50, content.getTop());
    }

    @Test
    public void scrollingReportsTheNewFirstVisibleRow() throws Exception {
        MCListView list = create("sections", sections(3, 3, 3, 3));

        // Section 0 takes 200 px and S1's header the next 30 px. So at 250 px the first visible
        // row is item 1,0, which spans 230 to 280.
        recycler(list).scrollBy(0, 250);

        // The indexes print as 1.0 and 0.0 because the payload stores them as doubles.
        assertEquals(Arrays.asList(TAG + " onFirstVisibleItemChanged {indexPath={sectionIndex=1.0, itemIndex=0.0}}"), events);
    }

    @Test
    public void scrollToIndexBringsTheRowOrSectionToTheTop() throws Exception {
        MCListView list = create("sections", sections(3, 3, 3, 3));
        // The command id comes from the manager's commands map, just as the bridge would send it.
        int command = manager.getCommandsMap().get("scrollToIndex");

        // The arguments are [indexPath, animated]. Without animation, item 1,1 lands at top 0.
        manager.receiveCommand(list, command, JavaOnlyArray.of(JavaOnlyMap.of("sectionIndex", 1.0, "itemIndex", 1.0), false));
        settle();
        assertEquals("Item 1,1 1.1@0", rows(list).get(0));

        // An indexPath holding only sectionIndex targets that section's header. The animated
        // scroll needs settle() to finish before the check.
        manager.receiveCommand(list, command, JavaOnlyArray.of(JavaOnlyMap.of("sectionIndex", 2.0), true));
        settle();
        assertEquals("SectionHeader 2,-1 S2@0", rows(list).get(0));
    }
}
