/*
 * Puts a white "position/total" label at the top centre of a FrameLayout and keeps its text in
 * step with a ViewPager. attach must run before onShow, because onShow does nothing while
 * indexView is null. onShow reads the page count once and registers a listener that rewrites the
 * text on each page selection. onHide only hides the label.
 */
package com.obmelor.juwan.widget.transferee.style.index;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows "current/total" at the top of the viewer and follows the pager.
 */
public class NumberIndexIndicator {

    public TextView indexView;

    public void attach(FrameLayout parent) {
        indexView = new TextView(parent.getContext());
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Converts 30 dp to pixels, so at density 2 the margin is 60 px.
        lp.topMargin = (int) (30 * parent.getResources().getDisplayMetrics().density);
        parent.addView(indexView, lp);
    }

    public void onShow(final ViewPager viewPager) {
        if (indexView == null || viewPager.getAdapter() == null) return;
        final int count = viewPager.getAdapter().getCount();
        // A single image gets no label.
        indexView.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // Positions are zero-based, so current item 0 of 5 reads "1/5".
        indexView.setText((viewPager.getCurrentItem() + 1) + "/" + count);
        // The listener reuses the count read above, so later changes to the adapter's size never
        // reach the label.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + count);
            }
        });
    }

    public void onHide() {
        if (indexView != null) indexView.setVisibility(View.GONE);
    }
}
