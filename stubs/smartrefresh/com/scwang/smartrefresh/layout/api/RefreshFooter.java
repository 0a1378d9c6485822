// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.api.RefreshFooter: the view
// shown below the content while it is pulled up and while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** The content is pulled up by offset pixels (percent = offset / footerHeight). */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /** The load starts. */
    void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight);

    /** The load ends; answers how long (ms) the end state stays shown. */
    int onFinish(RefreshLayout layout, boolean success);

    /** "No more data": the footer says so; answers whether the footer handles it. */
    boolean setLoadmoreFinished(boolean finished);
}
