/*
 * Gives every screen shared helpers: status bar setup, a toolbar taken from an AppBarLayout, toast
 * and snackbar messages, and a ZLoading dialog. showLoading, hideLoading and showErrorMsg post
 * their work with runOnUiThread, so a presenter may call them from any thread. showLoading creates
 * the dialog on first use and reuses it afterwards, and onDestroy dismisses it.
 */
package com.obmelor.juwan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obmelor.juwan.R;
import com.obmelor.juwan.ZLoading;
import com.obmelor.juwan.utils.Utils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of all activities. Layout, binding, injection and presenter hooks are run by
 * common/ActivityLifecycleManager inside super.onCreate, so this class only offers the shared
 * view helpers.
 */
public abstract class BaseActivity extends SupportActivity implements BaseView {

    /**
     * The field initializer runs during construction, so the value can be used before onCreate.
     */
    public Context mContext = this;
    public ImmersionBar mImmersionBar;
    public ZLoading zLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    public void SetStatusBarColor(int colorRes) {
        // colorRes is a color resource id, which ContextCompat resolves to a color;
        // Window.setStatusBarColor needs API 21 or newer.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Title and a back arrow that finishes the activity.
     */
    public void setupToolbar(AppBarLayout appbar, String title) {
        Toolbar toolbar = setupToolbarWithoutBackIcon(appbar, title);
        // The shared setup returns the Toolbar it used, so the icon and listener go on the same
        // view that shows the title.
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Title only. Uses the Toolbar inside the AppBarLayout, adding one when the layout has none.
     */
    public Toolbar setupToolbarWithoutBackIcon(AppBarLayout appbar, String title) {
        Toolbar toolbar = null;
        // The loop does not stop at the first match, so with several Toolbar children the last one
        // is used.
        for (int i = 0; i < appbar.getChildCount(); i++) {
            if (appbar.getChildAt(i) instanceof Toolbar) {
                toolbar = (Toolbar) appbar.getChildAt(i);
            }
        }
        if (toolbar == null) {
            // A created Toolbar is appended as the last child of the AppBarLayout.
            toolbar = new Toolbar(this);
            appbar.addView(toolbar);
        }
        // The toolbar is the action bar, so the screens' option menus (save, upload) show on it.
        setSupportActionBar(toolbar);
        toolbar.setTitle(title);
        // Also the activity's title, which the action bar shows again after onCreate.
        setTitle(title);
        return toolbar;
    }

    public void showToastMessage(String msg) {
        Utils.showToast(this, msg);
    }

    public void showSnackMessage(String message) {
        Utils.showSnackbar(this, message);
    }

    /**
     * The dialog is created on first use; a null message is shown as an empty one.
     */
    public void showLoading(@Nullable final String message, final boolean cancel) {
        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (zLoading == null) {
                    zLoading = new ZLoading(BaseActivity.this);
                }
                zLoading.showLoading(TextUtils.isEmpty(message) ? "" : message, cancel);
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (zLoading != null) {
                    zLoading.dismiss();
                }
            }
        });
    }

    @Override
    public void showErrorMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToastMessage(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if (zLoading != null) {
            zLoading.dismiss();
        }
        super.onDestroy();
    }
}
