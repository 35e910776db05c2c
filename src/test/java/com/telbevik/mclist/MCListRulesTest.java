/*
 * Checks the list's core rules directly through DataConvertUtil, ListAdapterBuilder and the view
 * manager, with fixtures from MCListTest: how an IndexPath maps to a position among the raw rows,
 * how setting new sections on a live MCListView reaches its RecyclerView adapter as changed,
 * inserted and removed ranges, and how unset or empty sections leave no rows. sections(...) takes
 * one row count per section, so sections(2, 1) gives S0 with two rows and S1 with one. Each
 * rendered row in rows(list) reads as type, section and row index, text and an @ offset.
 */
package com.telbevik.mclist;

import static com.telbevik.mclist.MCListTest.TAG;
import static com.telbevik.mclist.MCListTest.create;
import static com.telbevik.mclist.MCListTest.manager;
import static com.telbevik.mclist.MCListTest.rows;
import static com.telbevik.mclist.MCListTest.sections;
import static com.telbevik.mclist.MCListTest.set;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.telbevik.mclist.adapter.ListAdapterBuilder;
import com.telbevik.mclist.bean.IndexPath;
import com.telbevik.mclist.bean.RawItem;
import com.telbevik.mclist.utils.DataConvertUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the list's jobs rest on: index paths to positions, diffing updated sections, missing sections. */
@RunWith(RobolectricTestRunner.class)
public class MCListRulesTest {

    @Test
    public void anIndexPathIsFoundAtItsPositionAmongTheRows() {
        DataConvertUtil convert = new DataConvertUtil();
        // Built with a 40-high list header and 30-high section headers; the rows come out in the
        // order the next comment lists.
        List<RawItem> rows = new ListAdapterBuilder(null, RuntimeEnvironment.getApplication())
                .setSectionHeaderHeight(30).setSectionHeaderModuleName("SectionHeader").setListHeaderHeight(40)
                .setData(convert.getDataFrom(sections(2, 1))).prepare().build().getRawItems();

        // list header, S0 header, 0.0, 0.1, S1 header, 1.0
        assertEquals(3, convert.getPositionFromIndexPath(new IndexPath(0, 1), rows));
        // IndexPath with one argument names the section header, here S1's at position 4.
        assertEquals(4, convert.getPositionFromIndexPath(new IndexPath(1), rows));
        assertEquals(5, convert.getPositionFromIndexPath(new IndexPath(1, 0), rows));
        // -2 names a footer, as the SectionFooter rows of the last test show; these rows have
        // none, so -1.
        assertEquals(-1, convert.getPositionFromIndexPath(new IndexPath(0, -2), rows));
        // There is no section 2, so -1 as well.
        assertEquals(-1, convert.getPositionFromIndexPath(new IndexPath(2, 0), rows));
    }

    @Test
    public void updatedSectionsReachTheListAsChangedInsertedAndRemovedRows() throws Exception {
        // Starts with three sections of 2, 1 and 1 rows.
        MCListView list = create("sections", sections(2, 1, 1));
        List<String> updates = new ArrayList<>();
        // Registered after creation, so only the update's notifications are recorded.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                updates.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                updates.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                updates.add("removed " + start + "+" + count);
            }
        });
        // Two sections of two rows each, with row 0.1 renamed.
        JavaOnlyArray sections = sections(2, 2);
        ((JavaOnlyMap) sections.getMap(0).getArray("data").getMap(1)).putString("name", "0.1 new");

        set(list, "sections", sections);

        // before: S0 header, 0.0, 0.1, S0 footer, S1 header, 1.0, S1 footer, S2 header, 2.0, S2 footer
        updates.sort(null);
        // Sorted, since the order of notifications is not checked: row 0.1 at 2 changed, row 1.1
        // inserted at 6, and three rows removed from 7, so ten rows become eight.
        assertEquals(Arrays.asList("changed 2+1", "inserted 6+1", "removed 7+3"), updates);
        // The offset 80 is S0's 30-high header plus one row, 50 high as the last test shows (30 to
        // 80).
        assertEquals("Item 0,1 0.1 new@80", rows(list).get(2));
        assertEquals("Item 1,1 1.1@230", rows(list).get(6));
    }

    @Test
    public void unsetOrEmptiedSectionsLeaveTheListEmpty() throws Exception {
        // Created with no sections set.
        MCListView list = create();
        assertEquals(0, rows(list).size());
        // a scrollToIndex before there are rows, here or on a list not yet mounted, does nothing
        JavaOnlyArray toSection1 = JavaOnlyArray.of(JavaOnlyMap.of("sectionIndex", 1.0), false);
        manager.receiveCommand(list, manager.getCommandsMap().get("scrollToIndex"), toSection1);
        // A second view made by the manager and never given sections gets the same command.
        manager.receiveCommand(manager.createView(TAG + 1, (ThemedReactContext) list.getContext(),
                new ReactStylesDiffMap(new JavaOnlyMap()), null, null), manager.getCommandsMap().get("scrollToIndex"), toSection1);

        set(list, "sections", sections(1));
        // One section: header at 0, its row under the 30-high header, footer at 80; headers carry
        // row -1, footers -2.
        assertEquals(Arrays.asList("SectionHeader 0,-1 S0@0", "Item 0,0 0.0@30", "SectionFooter 0,-2 S0@80"), rows(list));
        set(list, "sections", new JavaOnlyArray());
        // An empty array removes every row.
        assertEquals(0, rows(list).size());
    }
}
