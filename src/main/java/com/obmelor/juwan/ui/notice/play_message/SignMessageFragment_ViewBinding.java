/*
 * Connects SignMessageFragment's refreshLayout and recycler fields to views in an inflated layout,
 * and clears them again. The constructor looks up both ids in the given source view. unbind nulls
 * the fields so the fragment stops holding views after they are destroyed.
 */
package com.obmelor.juwan.ui.notice.play_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmelor.juwan.R;

public class SignMessageFragment_ViewBinding implements Unbinder {
  public SignMessageFragment target;

  @UiThread
  public SignMessageFragment_ViewBinding(SignMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type, so the layout must contain both ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignMessageFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
  }
}
