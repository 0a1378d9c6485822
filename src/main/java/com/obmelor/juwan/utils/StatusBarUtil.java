/*
 * Status bar helpers: one lays content under a translucent bar and pads a view to make room, the
 * other dims the system bars.
 */
package com.obmelor.juwan.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    /**
     * Draws the activity under a translucent status bar; view is padded down by the bar's height so
     * its content stays visible.
     */
    public static void makeStatusBarTranslucent(Activity activity, View view) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimen, so no padding is added then.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Added to the current top padding, so each call on the same view pushes it down again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Dims the status and navigation bars.
     */
    public static void setLowProfile(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // ORed in so flags already set stay.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
