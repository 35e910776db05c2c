/*
 * A linear layout manager whose smooth scrolls end with the target row's start aligned to the
 * start of the list, whatever snap preference the scroll would otherwise use.
 */
package com.telbevik.mclist.LayoutManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class MCLinearLayoutManager extends LinearLayoutManager {
    public MCLinearLayoutManager(Context context) {
        super(context);
    }

    public MCLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MCLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for every call, and startSmoothScroll stops any scroll already
        // running.
        RecyclerView.SmoothScroller smoothScroller = new MCSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class MCSmoothScroller extends LinearSmoothScroller {
        MCSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores the end bounds and snapPreference: with viewStart 300 and boxStart 0 it
            // returns -300, moving the row up until its start meets the box start.
            return (boxStart - viewStart);
        }
    }
}
