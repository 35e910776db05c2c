/*
 * Draws a pinned section header over a RecyclerView whose adapter is a ListAdapter. On each draw
 * pass, onDrawOver reads the adapter position of the top child and searches backward for the
 * nearest section header row. It asks the adapter for its shared sticky view, then measures that
 * view and attaches it to the list's FrameLayout parent if it still needs layout. Finally it
 * paints the view clipped to the header's height. The last top position lets a pass stop early
 * when it has not changed, and the previous header view is detached when a different view replaces
 * it.
 */
package com.telbevik.mclist.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.mclist.adapter.ListAdapter;

import java.util.Objects;

public class MCListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Header from the last rebuild; when a list header exists, each pass also sets its visibility.
     */
    private View pinnedHeaderView;
    private View prevHeaderView;
    /**
     * Starts at -1, so the first pass with a real top position always rebuilds the header.
     */
    private int prevFirstAdapterPosition = -1;

    /**
     * Left empty, so no row gets extra space; the pinned header overlaps the rows instead of
     * pushing them down.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!(parent.getAdapter() instanceof ListAdapter) || parent.getChildCount() <= 0) {
            return;
        }
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        View firstChild = parent.getChildAt(0);
        int firstAdapterPosition = parent.getChildAdapterPosition(firstChild);

        if (null != adapter && adapter.getListHeaderHeight() > 0) {
            // 列表第一个 Item view（List Header）可见时隐藏 wrapper view，否则显示
            if (null != pinnedHeaderView) {
                // When the list header height is above zero, position 0 is the list header row, so
                // the pinned header is hidden while that row is on top and shown from position 1
                // on.
                int visibility = firstAdapterPosition > 0 ? View.VISIBLE : View.GONE;
                if (pinnedHeaderView.getVisibility() != visibility) {
                    pinnedHeaderView.setVisibility(visibility);
                }
            }
        }

        // 防止重复创建更新 wrapper view
        if (firstAdapterPosition == prevFirstAdapterPosition) {
            // This return also skips the canvas drawing at the end of the method for this pass.
            return;
        }
        prevFirstAdapterPosition = firstAdapterPosition;
        // A result of -1 means there is no section header at or above the top row, for example
        // when the list header at position 0 is on top.
        int headerPos = getPinnedHeaderViewPosition(firstAdapterPosition, adapter);

        if (headerPos == -1) {
            return;
        }
        // The adapter returns the same sticky view on every call until destroyAllCacheViews clears
        // it, so the check below passes only on the first rebuild or after such a reset.
        this.pinnedHeaderView = adapter.getItemViewCopyAt(headerPos);

        if (this.pinnedHeaderView != prevHeaderView) {
            ensurePinnedHeaderViewLayout(pinnedHeaderView, parent);
            if (prevHeaderView != null) {
                ViewParent prevHeaderParent = prevHeaderView.getParent();
                if (prevHeaderParent instanceof ViewGroup) {
                    ((ViewGroup) prevHeaderParent).removeView(prevHeaderView);
                }
            }
            prevHeaderView = this.pinnedHeaderView;
        }

        // Clip to the list width and the header's measured height, then restore the saved state so
        // that later drawing is not clipped.
        final int saveCount = c.save();
        c.clipRect(0, 0, parent.getWidth(), pinnedHeaderView.getMeasuredHeight());
        pinnedHeaderView.draw(c);
        c.restoreToCount(saveCount);
    }

    //intercept sectionheader
    private int getPinnedHeaderViewPosition(int listTopViewPosition, ListAdapter adapter) {
        // Walks backward from the top row; with rows [list header, section header, item, item] and
        // top row 3, it returns 1.
        for (int i = listTopViewPosition; i >= 0; i--) {
            if (adapter.isPinnedPosition(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 由于列表的第一个 child visible 时，wrapper view 可能还没有被 measure 和 layout，
     * 所以需要手动将 wrapper view 布局约束，以实现要呈现的效果。
     */
    private void ensurePinnedHeaderViewLayout(View headerView, RecyclerView parent) {
        if (headerView.isLayoutRequested()) {
            // The cast holds for views from ListAdapter, whose updateReactRootView sets
            // RecyclerView.LayoutParams; if the params are missing, requireNonNull throws with the
            // given message.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerView.getLayoutParams();
            Objects.requireNonNull(layoutParams, "PinnedHeaderItemDecoration");
            // Width is exact, for example parent width 1080 with margins 16 and 16 gives 1048.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth() - layoutParams.leftMargin - layoutParams.rightMargin, View.MeasureSpec.EXACTLY);
            int heightSpec;
            if (layoutParams.height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            } else {
                // A height of 0 or a negative layout constant lets the header take the height its
                // content needs.
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            headerView.measure(widthSpec, heightSpec);
            //父容器需为 FrameLayout
            FrameLayout parentView = (FrameLayout) parent.getParent();
            // A view that already has a parent would throw when added again.
            if(headerView.getParent()==null){
                parentView.addView(headerView);
            }
            // Laid out at the origin, matching the top-left spot where onDrawOver paints it.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }
    }
}
