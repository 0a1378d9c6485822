/*
 * Binds PwdLoginFragment's view fields: the constructor looks up each view ID in source and
 * assigns it to the target with a type check, throwing when a required view is absent. unbind
 * clears every field so the fragment no longer holds the view tree.
 */
package com.obmelor.juwan.ui.login.psdlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class PwdLoginFragment_ViewBinding implements Unbinder {
  public PwdLoginFragment target;

  @UiThread
  public PwdLoginFragment_ViewBinding(PwdLoginFragment target, View source) {
    this.target = target;

    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone_2, "field 'etPhone2'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnLogin2 = Utils.findRequiredViewAsType(source, R.id.btn_login_2, "field 'btnLogin2'", AppCompatButton.class);
    target.tvForgetPsw = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
      target.btn_weixin = Utils.findRequiredViewAsType(source,R.id.btn_weixin,"field 'btn_weixin'", AppCompatImageButton.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    PwdLoginFragment target = this.target;
    // target is set to null first, so any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      // Every field bound in the constructor is reset here, so a new binding must be added in both
      // places.
      target.etPhone2 = null;
      target.etPassword = null;
      target.btnLogin2 = null;
      target.tvForgetPsw = null;
      target.tvRegister = null;
      target.btn_weixin = null;
  }
}
