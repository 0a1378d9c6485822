/*
 * Wires ImproveActivity's view fields to the views in a given layout root, and later releases
 * them. The constructor finds each required id under source with Butterknife's Utils and casts it
 * to the field's type. It fails if a view is missing or has another type. unbind then clears every
 * field and the held target, so each binding can be unbound only once.
 */
package com.obmelor.juwan.ui.improve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImproveActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; a null value afterwards marks the binding as cleared.
   */
  public ImproveActivity target;

  @UiThread
  public ImproveActivity_ViewBinding(ImproveActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the named class,
    // and the quoted field name is put in that error message.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvNan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tvNan'", TextView.class);
    target.tvNv = Utils.findRequiredViewAsType(source, R.id.tv_nv, "field 'tvNv'", TextView.class);
    target.rvSelectBirthday = Utils.findRequiredViewAsType(source, R.id.rv_select_birthday, "field 'rvSelectBirthday'", RelativeLayout.class);
    target.btnRegisterComplete = Utils.findRequiredViewAsType(source, R.id.btn_register_complete, "field 'btnRegisterComplete'", AppCompatButton.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    target.tvAddHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_add_headImg, "field 'tvAddHeadImg'", TextView.class);
    target.layoutUpload = Utils.findRequiredViewAsType(source, R.id.layout_upload, "field 'layoutUpload'", FrameLayout.class);
    target.tvSelectedBrithday = Utils.findRequiredViewAsType(source, R.id.tv_selected_brithday, "field 'tvSelectedBrithday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the clearing below still
    // reaches the activity; a second call finds null and throws.
    ImproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarlayout = null;
    target.etName = null;
    target.tvNan = null;
    target.tvNv = null;
    target.rvSelectBirthday = null;
    target.btnRegisterComplete = null;
    target.ivHeadImg = null;
    target.ivUpload = null;
    target.tvAddHeadImg = null;
    target.layoutUpload = null;
    target.tvSelectedBrithday = null;
  }
}
