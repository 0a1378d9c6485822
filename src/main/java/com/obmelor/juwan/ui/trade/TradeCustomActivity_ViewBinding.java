/*
 * Binds TradeCustomActivity's title, cancel, save and input views from the source view with
 * ButterKnife, and nulls them again on unbind.
 */
package com.obmelor.juwan.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class TradeCustomActivity_ViewBinding implements Unbinder {
  public TradeCustomActivity target;

  @UiThread
  public TradeCustomActivity_ViewBinding(TradeCustomActivity target, View source) {
    this.target = target;

    // All four lookups are required; a missing id or a mismatched view type throws while binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.etTrade = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCustomActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.etTrade = null;
  }
}
