/*
 * Spaces grid cells evenly by giving each column a share of the gap on each side, and adds a top
 * gap to every row after the first.
 */
package com.obmelor.juwan.ui.searchcity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /* 列数目 */
    public int mSpanCount;
    /* 间距 */
    public int spacing;

    public GridItemDecoration(int spanCount, int spacing) {
        this.mSpanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // With 4 columns and spacing 8, column 0 gets left 0 and right 6, and column 1 gets left 2
        // and right 4. Each gap between neighbours therefore totals 8, and the outer edges get 0.
        int column = position % mSpanCount; // item column

        // 左边距计算公式：左边距 = 当前列数 * 间距 / 列数目
        outRect.left = column * spacing / mSpanCount;
        // 右边距计算公式：右边距 = 间距 - (当前列数 + 1) * 间距 / 列数目
        outRect.right = spacing - (column + 1) * spacing / mSpanCount;
        // 上边距: 第一行为0, 其余行等于间距
        if (position >= mSpanCount) {
            outRect.top = spacing;
        }
    }
}
