// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.api.RefreshHeader: the view
// shown above the content while it is pulled down and while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** The content is pulled down by offset pixels (percent = offset / headerHeight). */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /** The refresh starts. */
    void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh ends; answers how long (ms) the end state stays shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
