/*
 * Keeps one hidden, centred ProgressBar per pager position in a SparseArray. attach adds the bar
 * to that page, onStart shows it, onFinish hides it, and detach drops the mapping. onStart and
 * onFinish ignore a position that has no attached bar.
 */
package com.obmelor.juwan.widget.transferee.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinning progress bar in the middle of a viewer page while its image loads (onStart to
 * onFinish).
 */
public class ProgressBarIndicator {

    public SparseArray<ProgressBar> progressBars = new SparseArray<>();

    public void attach(int position, FrameLayout parent) {
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        progressBar.setVisibility(View.GONE);
        parent.addView(progressBar, lp);
        // put replaces any bar already kept for this position, so a rebuilt page's own bar is the
        // one that onStart and onFinish reach.
        progressBars.put(position, progressBar);
    }

    public void onStart(int position) {
        ProgressBar progressBar = progressBars.get(position);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public void onFinish(int position) {
        ProgressBar progressBar = progressBars.get(position);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    public void detach(int position) {
        progressBars.remove(position);
    }
}
