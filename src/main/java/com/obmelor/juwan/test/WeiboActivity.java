/*
 * Shows a profile screen with a collapsing app bar over a parallax image, a pull-to-refresh
 * layout, and three tabs backed by a ViewPager. onCreate must run initImmersionBar first, because
 * initView uses mImmersionBar; initView must come next, because the other two steps use the views
 * it finds. As the app bar scrolls, the listener moves the parallax image, and at one exact
 * collapse offset it switches to dark status-bar text and shows the toolbar content. The two
 * immersion flags keep that status-bar switch from being reapplied on every scroll event. The
 * static getters give the anonymous listeners access to the activity's fields.
 */
package com.obmelor.juwan.test;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.Adapter_Page;
import com.obmelor.juwan.base.BaseActivity;

import java.lang.reflect.Field;

public class WeiboActivity extends BaseActivity {

    public AppBarLayout appbar;
    public ViewPager viewPager;
    public ImageView parallaxImage;
    public SmartRefreshLayout refreshLayout;
    public ButtonBarLayout buttonBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public ImageView backImage;
    public ImageView dateImage;
    public ImageView toolbarAvatar;
    public ImageView headImage;

    /**
     *  偏移量
     */
    public int mOffset = 0;
    /**
     * 标识状态栏样式是否已切换
     */
    public boolean immersionActive = false;
    /**
     * Always the opposite of immersionActive. It gates the switch to dark font, while
     * immersionActive gates the switch back.
     */
    public boolean immersionInactive = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_test);
        initImmersionBar();
        initView();
        initViewPager();
        initListener();
    }

    public final void initView() {
        appbar = findViewById(R.id.appbar);
        viewPager = findViewById(R.id.view_pager);
        parallaxImage = findViewById(R.id.iv_parallax);
        refreshLayout = findViewById(R.id.refreshLayout);
        buttonBarLayout = findViewById(R.id.buttonBarLayout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        tabLayout = findViewById(R.id.tabs);
        toolbar = findViewById(R.id.toolbar);
        backImage = findViewById(R.id.iv_back);
        dateImage = findViewById(R.id.iv_date);
        toolbarAvatar = findViewById(R.id.toolbar_avatar);
        headImage = findViewById(R.id.iv_head);
        // Makes the toolbar act as the title bar for the immersive status bar, which needs
        // mImmersionBar set by initImmersionBar.
        mImmersionBar.titleBar(toolbar).init();
        RequestOptions options = new RequestOptions();
        RequestBuilder<Drawable> headImageRequest = Glide.with(this).load(R.mipmap.ic_launcher);
        // Both avatar loads apply the same options object with a circular crop.
        headImageRequest.apply(options.circleCrop());
        headImageRequest.into(headImage);
        RequestBuilder<Drawable> toolbarAvatarRequest = Glide.with(this).load(R.mipmap.ic_launcher);
        toolbarAvatarRequest.apply(options.circleCrop());
        toolbarAvatarRequest.into(toolbarAvatar);
    }

    public final void initViewPager() {
        //初始化viewPager
        this.viewPager = this.findViewById(R.id.view_pager);
        // Each tab is a separate PlaceHolderFragment instance; the titles come from the strings
        // passed to addFragment.
        Adapter_Page adapter = new Adapter_Page(getSupportFragmentManager());
        adapter.addFragment(new PlaceHolderFragment(), "主页");
        adapter.addFragment(new PlaceHolderFragment(), "日记");
        adapter.addFragment(new PlaceHolderFragment(), "相册");
        viewPager.setAdapter(adapter);
        //对tabLayout和viewPager进行关联
        tabLayout.setupWithViewPager(viewPager);
        // getColor(int) on Resources is the older overload that takes no theme.
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        //viewPager默认显示第二个
        viewPager.setCurrentItem(1);
        // Posted to the UI thread, so the reflective spacing runs after onCreate finishes and the
        // tabs exist in the tab strip.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //动态适配tabLayout中的各个tab
                applyTabPadding(getTabLayout(WeiboActivity.this), 30, 30);
            }
        });
    }

    public final void initListener() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Integer division halves the pull, so the image moves at half speed: an offset of
                // 101 px gives a translation of 50.
                mOffset = offset / 2;
                getParallaxImage(WeiboActivity.this).setTranslationY(mOffset);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                mOffset = offset / 2;
                getParallaxImage(WeiboActivity.this).setTranslationY(mOffset);
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                getParallaxImage(WeiboActivity.this).setTranslationY(verticalOffset);
                // The comparison is exact: it matches only when the collapsed distance equals
                // 200dp minus the toolbar height. At density 3 with a 168 px toolbar, that is 600
                // − 168 = 432. Every other offset, including partial collapse, takes the else
                // branch.
                if (Math.abs(verticalOffset) == DensityUtil.dp2px(200) - getToolbar(WeiboActivity.this).getHeight()) {
                    // Dark status-bar text is applied once per collapse, and only when the device
                    // supports it. If support is missing, immersionActive stays false and the else
                    // branch never reverts anything.
                    if (immersionInactive && ImmersionBar.isSupportStatusBarDarkFont()) {
                        getImmersionBar(WeiboActivity.this)
                                .statusBarDarkFont(true).init();
                        immersionActive = true;
                        immersionInactive = false;
                    }
                    getButtonBarLayout(WeiboActivity.this).setVisibility(View.VISIBLE);
                    getCollapsingToolbar(WeiboActivity.this).setContentScrimResource(R.color.white);
                    getBackImage(WeiboActivity.this).setBackgroundResource(R.mipmap.ic_like);
                    getDateImage(WeiboActivity.this).setBackgroundResource(R.mipmap.ic_like);
                } else {
                    // The light status bar is restored only if dark text was actually applied,
                    // which keeps repeated offset events from reinitialising the bar.
                    if (immersionActive) {
                        getImmersionBarOf(WeiboActivity.this)
                                .statusBarDarkFont(false).init();
                        immersionActive = false;
                        immersionInactive = true;
                    }
                    getButtonBarLayout(WeiboActivity.this).setVisibility(View.INVISIBLE);
                    getCollapsingToolbar(WeiboActivity.this).setContentScrimResource(R.color.transparent);
                    getBackImage(WeiboActivity.this).setBackgroundResource(R.mipmap.ic_like);
                    getDateImage(WeiboActivity.this).setBackgroundResource(R.mipmap.ic_like);
                }
            }
        });
    }

    public static TabLayout getTabLayout(WeiboActivity activity) {
        return activity.tabLayout;
    }

    public static ImageView getParallaxImage(WeiboActivity activity) {
        return activity.parallaxImage;
    }

    public static ImmersionBar getImmersionBarOf(WeiboActivity activity) {
        return activity.mImmersionBar;
    }

    public static Toolbar getToolbar(WeiboActivity activity) {
        return activity.toolbar;
    }

    public static ImmersionBar getImmersionBar(WeiboActivity activity) {
        return activity.mImmersionBar;
    }

    public static ButtonBarLayout getButtonBarLayout(WeiboActivity activity) {
        return activity.buttonBarLayout;
    }

    public static CollapsingToolbarLayout getCollapsingToolbar(WeiboActivity activity) {
        return activity.collapsingToolbar;
    }

    public static ImageView getBackImage(WeiboActivity activity) {
        return activity.backImage;
    }

    public static ImageView getDateImage(WeiboActivity activity) {
        return activity.dateImage;
    }

    public static int getOffset(WeiboActivity activity) {
        return activity.mOffset;
    }

    /**
     * Returns the value it stored, so a caller can assign and read in one expression.
     */
    public static int setOffset(WeiboActivity activity, int offset) {
        activity.mOffset = offset;
        return offset;
    }

    /**
     * Reads TabLayout's private tab strip by reflection, so this depends on that field name;
     * without it the tabs keep their own spacing.
     * paddingLeft becomes each tab's left margin and paddingRight its right margin. Conversion uses
     * system display metrics: 30dp at density 2 gives 60px.
     */
    public void applyTabPadding(TabLayout tablayout, int paddingLeft, int paddingRight) {
        //先拿到mTabStrip (named slidingTabIndicator in the served design library 28.0.0)
        Class<?> tabLayoutClass = tablayout.getClass();
        // The field is looked up on the runtime class, so if a TabLayout subclass is passed, the
        // lookup fails and the method returns with no change.
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            // If the field holds something other than a LinearLayout, the cast throws, and that
            // exception is not caught here.
            llTab = (LinearLayout) tabStrip.get(tablayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        // The cast truncates: 30dp at density 1.5 gives 45.0, so 45 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight, Resources.getSystem().getDisplayMetrics());

        // With no tabs, the count is 0 and the loop does nothing.
        int count = llTab.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = llTab.getChildAt(i);
            // Clearing the tab's own padding makes the margins set below the only space around its
            // content.
            child.setPadding(0, 0, 0, 0);

            // Zero width with weight 1 makes every tab take an equal share of the strip's width,
            // whatever the length of its title.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = left;
            lp.rightMargin = right;
            child.setLayoutParams(lp);
            child.invalidate();
        }
    }
}
