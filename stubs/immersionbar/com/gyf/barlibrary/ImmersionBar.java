// Stand-in for ImmersionBar's com.gyf.barlibrary.ImmersionBar: makes an activity's status bar
// transparent with the content drawn under it, sets dark or light status bar icons, and pads a
// title bar view by the status bar's height; all through the Window API.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private final Window mWindow;
    private boolean mDarkFont;
    private View mTitleBar;
    private boolean mTitleBarPadded;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Dark status bar icons can be asked for from Android 6.0 on. */
    public static boolean isSupportStatusBarDarkFont() {
        // Only the Android version is checked; the library also answers true on MIUI and Flyme
        // versions that have their own dark-icon support.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** A view (usually the toolbar) that is moved below the status bar by a top padding. */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        // Only the Android 5.0 window path is taken, and setStatusBarColor needs API 21; the
        // library also handles 4.4.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mDarkFont && isSupportStatusBarDarkFont()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        mWindow.getDecorView().setSystemUiVisibility(flags);
        if (mTitleBar != null && !mTitleBarPadded) {
            int statusBarHeight = getStatusBarHeight(mActivity);
            ViewGroup.LayoutParams lp = mTitleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                mTitleBar.setLayoutParams(lp);
            }
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
            mTitleBarPadded = true;
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
