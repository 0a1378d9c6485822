/*
 * Binds PersonDataActivity's view fields to views found by layout id inside a source view, and
 * clears them again later. The constructor assigns every field at once, while unbind releases them
 * all and can succeed only once per binding.
 */
package com.obmelor.juwan.ui.persondata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
  public PersonDataActivity target;

  /**
   * Every lookup is required: findRequiredViewAsType throws an exception naming the field when an
   * id is absent or the view has another type. A layout missing any of these thirteen ids
   * therefore fails during construction.
   */
  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target, View source) {
    this.target = target;

    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthda, "field 'tvBirthday'", TextView.class);
    target.layoutNickName = Utils.findRequiredViewAsType(source, R.id.layout_nickName, "field 'layoutNickName'", RelativeLayout.class);
    target.layoutEmoState = Utils.findRequiredViewAsType(source, R.id.emotion_state_layout, "field 'layoutEmoState'", RelativeLayout.class);
    target.layoutVocation = Utils.findRequiredViewAsType(source, R.id.vocation_layout, "field 'layoutVocation'", RelativeLayout.class);
    target.layoutProfession = Utils.findRequiredViewAsType(source, R.id.profession_layout, "field 'layoutProfession'", RelativeLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'layoutAddress'", RelativeLayout.class);
    target.tvEmotionState = Utils.findRequiredViewAsType(source, R.id.tv_emotion_state, "field 'tvEmotionState'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvVocation = Utils.findRequiredViewAsType(source, R.id.tv_vocation, "field 'tvVocation'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second unbind throw IllegalStateException instead
    // of clearing the fields again.
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the views after unbinding; any later use
    // of them sees null.
    target.appbarlayout = null;
    target.tvNickName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.layoutNickName = null;
    target.layoutEmoState = null;
    target.layoutVocation = null;
    target.layoutProfession = null;
    target.layoutAddress = null;
    target.tvEmotionState = null;
    target.tvAddress = null;
    target.tvVocation = null;
    target.tvProfession = null;
  }
}
