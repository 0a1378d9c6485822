/*
 * Binds PlayFragment's recycler, refresh layout and empty-state view from the inflated root view,
 * and clears them again on unbind. The constructor runs on the UI thread. Each
 * findRequiredViewAsType call throws if the id is missing or the view has another type, so a
 * layout change breaks binding at once rather than later.
 */
package com.obmelor.juwan.ui.information.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmelor.juwan.R;

public class PlayFragment_ViewBinding implements Unbinder {
  public PlayFragment target;

  @UiThread
  public PlayFragment_ViewBinding(PlayFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'layoutEmptyView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayFragment target = this.target;
    // Calling unbind a second time throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so the guard above catches any repeat call.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.layoutEmptyView = null;
  }
}
