// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.SmartRefreshLayout: a layout
// around one content view with a header above it and a footer below it. Pulling the content down
// past the header starts a refresh, pulling it up past the footer (or scrolling a RecyclerView to
// its end) starts a load-more; the listeners are called and the finish calls close them again.
// "No more data" (setLoadmoreFinished) stops load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Moves the content, header and footer by setting their translation at once, unlike the library,
 * which animates the drag, the release, the rebound and the closing with value animators. A pull
 * here moves by a fixed half of the finger distance, where the library uses a damped curve.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Both creators start null here, so ensureParts throws unless both setters ran first. The
     * library ships default creators for a header and a footer.
     */
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadmoreListener mLoadmoreListener;
    protected OnMultiPurposeListener mOnMultiPurposeListener;
    protected float mHeaderMaxDragRate = 2.5f;
    protected boolean mLoadmoreFinished;

    private int mState = STATE_NONE;
    private int mSpinner;
    private int mDragging;          // 1 pulling down, -1 pulling up, 0 none
    private float mTouchY;
    private final int mTouchSlop;
    private final Runnable mCloseSpinner = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_NONE) {
                moveSpinner(0);
            }
        }
    };

    /**
     * Only the super constructor sees attrs here. The library also reads its own srl XML
     * attributes, such as the header max drag rate and the enable flags.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    // ---- parts ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child always becomes the content, and a header and footer are created
            // anyway. The library instead recognizes XML children that implement RefreshHeader or
            // RefreshFooter and uses them in that role.
            if (mRefreshContent == null) {
                mRefreshContent = child;
                if (child instanceof RecyclerView) {
                    ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Scrolled to the end: load more as if pulled up.
                            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                                autoLoadmore();
                            }
                        }
                    });
                }
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
            addView(mRefreshHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreater.createRefreshFooter(getContext(), this);
            addView(mRefreshFooter.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int headerHeight() {
        int h = mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        int h = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshContent) {
                child.measure(innerWidth, MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            } else {
                child.measure(innerWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (mRefreshContent != null) {
            mRefreshContent.layout(left, top, left + mRefreshContent.getMeasuredWidth(), top + mRefreshContent.getMeasuredHeight());
            contentBottom = top + mRefreshContent.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                // Above the content, moving in with it.
                int ht = top - child.getMeasuredHeight();
                child.layout(left, ht, left + child.getMeasuredWidth(), ht + child.getMeasuredHeight());
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                int fb = contentBottom + child.getMeasuredHeight();
                child.layout(left, fb - child.getMeasuredHeight(), left + child.getMeasuredWidth(), fb);
            }
        }
        moveSpinner(mSpinner);
    }

    /** Moves the content (and the header/footer) by spinner pixels, down when positive. */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mRefreshContent != null) {
            mRefreshContent.setTranslationY(spinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(spinner, 0));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(Math.min(spinner, 0));
        }
    }

    // ---- touch ----

    private boolean startDrag(float dy) {
        if (mState != STATE_NONE || mRefreshContent == null) {
            return false;
        }
        if (dy > mTouchSlop && !mRefreshContent.canScrollVertically(-1)) {
            mDragging = 1;
        } else if (dy < -mTouchSlop && !mRefreshContent.canScrollVertically(1)) {
            mDragging = -1;
        }
        return mDragging != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return mDragging != 0 || startDrag(ev.getY() - mTouchY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mTouchY;
                if (mDragging == 0 && !startDrag(dy)) {
                    return true;
                }
                if (mDragging > 0) {
                    int hh = headerHeight();
                    int max = (int) (hh * mHeaderMaxDragRate);
                    int offset = (int) Math.max(0, Math.min(dy / 2, max));
                    moveSpinner(offset);
                    float percent = offset / (float) hh;
                    mRefreshHeader.onPullingDown(percent, offset, hh, max - hh);
                    if (mOnMultiPurposeListener != null) {
                        mOnMultiPurposeListener.onHeaderPulling(mRefreshHeader, percent, offset, hh, max);
                    }
                } else {
                    // Pulling up never calls onFooterPulling on the multi-purpose listener, and
                    // finishLoadmore never calls onFooterReleasing. The library calls both.
                    int fh = footerHeight();
                    int offset = (int) Math.max(0, Math.min(-dy / 2, fh * 2));
                    moveSpinner(-offset);
                    mRefreshFooter.onPullingUp(offset / (float) fh, offset, fh, fh);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mDragging > 0) {
                    if (up && mSpinner >= headerHeight()) {
                        autoRefresh();
                    } else {
                        releaseHeader(0);
                    }
                } else if (mDragging < 0) {
                    if (up && -mSpinner >= footerHeight() && !mLoadmoreFinished) {
                        autoLoadmore();
                    } else {
                        moveSpinner(0);
                    }
                }
                mDragging = 0;
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void releaseHeader(int offset) {
        moveSpinner(offset);
        if (mOnMultiPurposeListener != null && mRefreshHeader != null) {
            int hh = headerHeight();
            mOnMultiPurposeListener.onHeaderReleasing(mRefreshHeader, offset / (float) hh, offset, hh, (int) (hh * mHeaderMaxDragRate));
        }
    }

    // ---- refresh and load-more ----

    /** Starts a refresh (header shown, listeners called); false while another one is running. */
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        ensureParts();
        removeCallbacks(mCloseSpinner);
        mState = STATE_REFRESHING;
        int hh = headerHeight();
        releaseHeader(hh);
        mRefreshHeader.onStartAnimator(this, hh, (int) (hh * (mHeaderMaxDragRate - 1)));
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more (footer shown, listeners called); false while busy or with no more data. */
    public boolean autoLoadmore() {
        if (mState != STATE_NONE || mLoadmoreFinished) {
            return false;
        }
        ensureParts();
        removeCallbacks(mCloseSpinner);
        mState = STATE_LOADING;
        int fh = footerHeight();
        moveSpinner(-fh);
        mRefreshFooter.onStartAnimator(this, fh, fh);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh(true);
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            int shown = mRefreshHeader.onFinish(this, success);
            if (mOnMultiPurposeListener != null) {
                int hh = headerHeight();
                mOnMultiPurposeListener.onHeaderReleasing(mRefreshHeader, 0, 0, hh, (int) (hh * mHeaderMaxDragRate));
            }
            postDelayed(mCloseSpinner, shown);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            postDelayed(mCloseSpinner, mRefreshFooter.onFinish(this, success));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mRefreshFooter != null) {
            mRefreshFooter.setLoadmoreFinished(finished);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }
}
