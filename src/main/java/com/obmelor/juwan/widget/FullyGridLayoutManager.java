/*
 * Replaces GridLayoutManager's measuring. onMeasure asks measureItem for each item's size, groups
 * items into rows of spanCount, sums the row heights and keeps the widest row, so the RecyclerView
 * measures to its whole content. A dimension the parent gives as EXACTLY still wins.
 */
package com.obmelor.juwan.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * GridLayoutManager that measures every row, so a RecyclerView inside a scroll view gets the full
 * height of its content instead of one screen.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int count = state.getItemCount();
        int span = getSpanCount();
        int width = 0;
        int height = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            int[] size = measureItem(recycler, i, widthSpec);
            if (size == null) {
                // An item that could not be obtained adds nothing but still counts toward the row
                // boundaries.
                continue;
            }
            rowWidth += size[0];
            rowHeight = Math.max(rowHeight, size[1]);
            // A row closes at its last span or at the last item: span 3 and seven 100 by 50 items
            // close rows at 2, 5 and 6, giving width 300 and height 150.
            if (i % span == span - 1 || i == count - 1) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
        }
        // Padding is added once, after all rows.
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // Only EXACTLY replaces the summed size; under AT_MOST or UNSPECIFIED the content size is
        // kept.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Lays out one item off-screen to learn its size, margins included; the view goes back to the
     * recycler afterwards.
     */
    private int[] measureItem(RecyclerView.Recycler recycler, int position, int widthSpec) {
        View view;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Each item is offered an equal, exact share of the full width; an UNSPECIFIED height lets
        // it report its natural height.
        int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthSpec) / getSpanCount(), View.MeasureSpec.EXACTLY);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(itemWidthSpec, getPaddingLeft() + getPaddingRight(), p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), getPaddingTop() + getPaddingBottom(), p.height);
        view.measure(childWidthSpec, childHeightSpec);
        int[] size = new int[]{view.getMeasuredWidth() + p.leftMargin + p.rightMargin,
                view.getMeasuredHeight() + p.topMargin + p.bottomMargin};
        // Handed back so the real layout pass can reuse the view.
        recycler.recycleView(view);
        return size;
    }
}
