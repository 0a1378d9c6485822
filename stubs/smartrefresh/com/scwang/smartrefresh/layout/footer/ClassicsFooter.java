// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.footer.ClassicsFooter: a row
// with a spinner and a text telling the load-more state, or that there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    protected TextView mTitleText;
    protected ProgressBar mProgress;
    protected boolean mLoadmoreFinished;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        addView(mProgress);
        mTitleText = new TextView(context);
        mTitleText.setPadding(DensityUtil.dp2px(10), 0, 0, 0);
        mTitleText.setText("上拉加载更多");
        addView(mTitleText);
    }

    /**
     * The style is ignored here, unlike the library's ClassicsFooter, which stores it and reports
     * it from getSpinnerStyle.
     */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
        if (!mLoadmoreFinished) {
            mTitleText.setText(percent >= 1f ? "释放加载更多" : "上拉加载更多");
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight) {
        mProgress.setVisibility(VISIBLE);
        mTitleText.setText("正在加载…");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgress.setVisibility(GONE);
        if (!mLoadmoreFinished) {
            mTitleText.setText("加载完成");
            return 500;
        }
        return 0;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        mProgress.setVisibility(GONE);
        // This text shows even when finished is false, unlike the library's ClassicsFooter, which
        // goes back to the pull-up text.
        mTitleText.setText("没有更多数据了");
        return true;
    }
}
