// Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout: a scrollable row of tabs
// titled from a ViewPager's page titles; clicking a tab shows its page and paging selects its tab;
// tabs can show a count badge placed with setMsgMargin.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private int mCurrentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            FrameLayout tab = TabViews.create(getContext(), title);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Tabs share the width equally here, whereas by default the library sizes each tab to
            // its title.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        mViewPager.setCurrentItem(currentTab);
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TabViews.select(mTabsContainer.getChildAt(i), i == mCurrentTab);
        }
    }

    /**
     * Empty, so the underline jumps on selection, whereas the library's indicator follows the page
     * while it scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabs();
        View tab = mTabsContainer.getChildAt(position);
        smoothScrollTo(tab.getLeft(), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void showMsg(int position, int num) {
        TabViews.showMsg(mTabsContainer.getChildAt(position), num);
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TabViews.setMsgMargin(mTabsContainer.getChildAt(position), leftPadding, bottomPadding);
    }
}
