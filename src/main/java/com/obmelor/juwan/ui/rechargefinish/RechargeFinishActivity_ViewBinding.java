/*
 * Butter Knife binding for the recharge result screen. The constructor finds four views by id and
 * stores them on the activity's public fields, and unbind nulls them.
 */
package com.obmelor.juwan.ui.rechargefinish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class RechargeFinishActivity_ViewBinding implements Unbinder {
  public RechargeFinishActivity target;

  @UiThread
  public RechargeFinishActivity_ViewBinding(RechargeFinishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message. A layout without any one of these four ids therefore fails
    // at bind time.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFinishActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so it keeps no link to the
    // activity afterwards.
    this.target = null;

    // Nulling these fields stops the activity from pointing at views after unbind.
    target.tvMoney = null;
    target.tvGold = null;
    target.btnConfirm = null;
    target.appbarlayout = null;
  }
}
