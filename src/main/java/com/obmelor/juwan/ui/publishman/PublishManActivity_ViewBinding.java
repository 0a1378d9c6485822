/*
 * Binds PublishManActivity's view fields to views under a source view and clears them again. The
 * constructor looks up each id and casts it to the field's type, and unbind nulls the same nine
 * fields. unbind can succeed only once per binding.
 */
package com.obmelor.juwan.ui.publishman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class PublishManActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the binding as already cleared.
   */
  public PublishManActivity target;

  @UiThread
  public PublishManActivity_ViewBinding(PublishManActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, and the quoted field
    // name appears in that error.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RelativeLayout.class);
    target.editRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemarks'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvHasChooseGame = Utils.findRequiredViewAsType(source, R.id.tv_has_choose_game, "field 'tvHasChooseGame'", TextView.class);
    // selectedList, query, hasGame and presenter are not views, so they are neither bound nor
    // cleared here.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishManActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the view fields are reset; data fields on the activity keep their values.
    target.appbarlayout = null;
    target.tvTitle = null;
    target.rvGame = null;
    target.editRemarks = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.tvGameName = null;
    target.tvHasChooseGame = null;
    target.tvCount = null;
  }
}
