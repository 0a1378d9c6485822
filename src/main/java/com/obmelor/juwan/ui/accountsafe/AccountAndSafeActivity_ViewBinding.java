/*
 * Binds AccountAndSafeActivity's four view fields from an inflated view: the constructor looks
 * each one up by id with ButterKnife's required lookup, which throws if a view is absent or of the
 * wrong type, and unbind clears them again.
 */
package com.obmelor.juwan.ui.accountsafe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class AccountAndSafeActivity_ViewBinding implements Unbinder {
  public AccountAndSafeActivity target;

  @UiThread
  public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target, View source) {
    this.target = target;

    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.layoutModifyPwd = Utils.findRequiredViewAsType(source, R.id.layout_modify_pwd, "field 'layoutModifyPwd'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  /**
   * Can run only once: the first call clears target and the fields so the activity stops holding
   * the views, and a second call throws IllegalStateException. Overrides must call this through
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountAndSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarlayout = null;
    target.layoutPhone = null;
    target.layoutModifyPwd = null;
    target.tvPhone = null;
  }
}
