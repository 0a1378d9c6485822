/*
 * Connects ForgetPwdWithoutPhoneActivity's view fields to its layout. The constructor looks up
 * each view by id under the source view and stores it in the activity's public field, and unbind
 * clears them all. Utils.findRequiredViewAsType fails the constructor if an id is missing or its
 * view has another type. unbind works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.obmelor.juwan.ui.forgetpwdwithoutphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class ForgetPwdWithoutPhoneActivity_ViewBinding implements Unbinder {
  public ForgetPwdWithoutPhoneActivity target;

  @UiThread
  public ForgetPwdWithoutPhoneActivity_ViewBinding(ForgetPwdWithoutPhoneActivity target, View source) {
    this.target = target;

    // Each lookup checks the declared type: btnConfirm must be an AppCompatButton, while
    // btnGetCode only needs to be a Button.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdWithoutPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind stops at the check
    // above instead of clearing again.
    this.target = null;

    // After this, the activity's view fields are null, and startCountdown's null checks skip the
    // code button.
    target.appbarlayout = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.btnConfirm = null;
  }
}
