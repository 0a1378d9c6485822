/*
 * Binds TradeActivity's four view fields to views in the given source with ButterKnife, and clears
 * them again on unbind.
 */
package com.obmelor.juwan.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class TradeActivity_ViewBinding implements Unbinder {
  public TradeActivity target;

  @UiThread
  public TradeActivity_ViewBinding(TradeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, so the layout must
    // contain all four views.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_trade_title, "field 'tvTitle'", TextView.class);
    target.rvTrade = Utils.findRequiredViewAsType(source, R.id.rv_trade, "field 'rvTrade'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding is done.
    target.ivCancel = null;
    target.ivAdd = null;
    target.tvTitle = null;
    target.rvTrade = null;
  }
}
