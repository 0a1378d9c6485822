/*
 * Binds PayActivity's nine view fields from a root view and later clears them. The constructor
 * looks up each one by id in source and casts it to the field's type. unbind nulls the same fields
 * so the activity stops holding its views, and it can run only once per binding.
 */
package com.obmelor.juwan.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has the wrong view
    // type, so source must contain all nine ids with matching types.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.icPayIcon = Utils.findRequiredViewAsType(source, R.id.ic_pay_icon, "field 'icPayIcon'", ImageView.class);
    target.tvPayValueText = Utils.findRequiredViewAsType(source, R.id.tv_pay_value_text, "field 'tvPayValueText'", TextView.class);
    target.tvCoinValue = Utils.findRequiredViewAsType(source, R.id.tv_coin_value, "field 'tvCoinValue'", TextView.class);
    target.ivSelectWx = Utils.findRequiredViewAsType(source, R.id.iv_select_wx, "field 'ivSelectWx'", ImageView.class);
    target.layoutPayWx = Utils.findRequiredViewAsType(source, R.id.layout_pay_wx, "field 'layoutPayWx'", RelativeLayout.class);
    target.ivSelectAli = Utils.findRequiredViewAsType(source, R.id.iv_select_ali, "field 'ivSelectAli'", ImageView.class);
    target.layoutPayAli = Utils.findRequiredViewAsType(source, R.id.layout_pay_ali, "field 'layoutPayAli'", RelativeLayout.class);
    target.btnPayConfirm = Utils.findRequiredViewAsType(source, R.id.btn_pay_confirm, "field 'btnPayConfirm'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarlayout = null;
    target.icPayIcon = null;
    target.tvPayValueText = null;
    target.tvCoinValue = null;
    target.ivSelectWx = null;
    target.layoutPayWx = null;
    target.ivSelectAli = null;
    target.layoutPayAli = null;
    target.btnPayConfirm = null;
  }
}
