/*
 * Connects MainActivity's bottom bar and content container to the views with ids bottomBar and
 * main_container, and clears both on unbind. A missing view, or one of the wrong type, fails when
 * the binding is built.
 */
package com.obmelor.juwan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;
import com.obmelor.juwan.widget.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of clearing the activity's
    // fields again.
    this.target = null;

    target.mBottomBar = null;
    target.mFrameLayout = null;
  }
}
