/*
 * Butter Knife binding that finds the submit button and app bar in the source view and stores them
 * on the activity's public fields. unbind clears them again.
 */
package com.obmelor.juwan.ui.publishwoman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class PublishWomanActivity_ViewBinding implements Unbinder {
  public PublishWomanActivity target;

  @UiThread
  public PublishWomanActivity_ViewBinding(PublishWomanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it puts
    // the quoted field name in the error message.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishWomanActivity target = this.target;
    // unbind may succeed only once, because target is already null on a second call and that call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls the activity's view fields so they
    // stop pointing at the views.
    this.target = null;

    target.btnSubmit = null;
    target.appbarlayout = null;
  }
}
