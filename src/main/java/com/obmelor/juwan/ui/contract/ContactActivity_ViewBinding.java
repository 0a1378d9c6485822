/*
 * Binds ContactActivity's appbarlayout field to the view with id appbarlayout under a given root
 * view. unbind() clears that field again and can succeed only once per binding.
 */
package com.obmelor.juwan.ui.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class ContactActivity_ViewBinding implements Unbinder {
  public ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not an AppBarLayout, and the quoted
    // field name appears in that error.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // target is nulled on the first call, so any later unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarlayout = null;
  }
}
