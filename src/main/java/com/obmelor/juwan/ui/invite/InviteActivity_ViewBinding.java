/*
 * Looks up InviteActivity's app bar by id and stores it in the activity, and clears that field
 * again on unbind. A second unbind throws IllegalStateException.
 */
package com.obmelor.juwan.ui.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class InviteActivity_ViewBinding implements Unbinder {
  public InviteActivity target;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // Throws if R.id.appbarlayout is missing from source or is not an AppBarLayout.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarlayout = null;
  }
}
