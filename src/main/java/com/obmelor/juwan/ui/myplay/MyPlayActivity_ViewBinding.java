/*
 * Looks up MyPlayActivity's app bar, list and empty-view fields under a source view with
 * ButterKnife, and clears the same three fields on unbind.
 */
package com.obmelor.juwan.ui.myplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class MyPlayActivity_ViewBinding implements Unbinder {
  public MyPlayActivity target;

  @UiThread
  public MyPlayActivity_ViewBinding(MyPlayActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes Utils throw inside
    // the constructor, so the layout must contain all three ids.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layoutEmptyView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlayActivity target = this.target;
    // unbind works once; a second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarlayout = null;
    target.recycler = null;
    target.layoutEmptyView = null;
  }
}
