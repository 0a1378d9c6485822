/*
 * Binds ten views of an EmotionActivity from a source view into the activity's fields, and clears
 * them again on unbind. The constructor looks up each view by id and expected type. unbind drops
 * the activity reference first and then nulls every field, so the binding must be built once and
 * unbound at most once.
 */
package com.obmelor.juwan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmotionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null from then on marks the binding as cleared.
   */
  public EmotionActivity target;

  @UiThread
  public EmotionActivity_ViewBinding(EmotionActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception when the id is missing from the source
    // view or its view has another type. The quoted text names the field in that error, so each
    // lookup stops construction rather than leaving a field null.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.layoutEmobachelor = Utils.findRequiredViewAsType(source, R.id.layout_emotion_bachelor, "field 'layoutEmobachelor'", RelativeLayout.class);
    target.tvBachelor = Utils.findRequiredViewAsType(source, R.id.tv_bachelor, "field 'tvBachelor'", TextView.class);
    target.ivBachelor = Utils.findRequiredViewAsType(source, R.id.iv_select_bachelor, "field 'ivBachelor'", ImageView.class);
    target.layoutEmoinlove = Utils.findRequiredViewAsType(source, R.id.layout_emotion_inlove, "field 'layoutEmoinlove'", RelativeLayout.class);
    target.tvInlove = Utils.findRequiredViewAsType(source, R.id.tv_inlove, "field 'tvInlove'", TextView.class);
    target.ivInlove = Utils.findRequiredViewAsType(source, R.id.iv_select_inlove, "field 'ivInlove'", ImageView.class);
    target.layoutEmomarried = Utils.findRequiredViewAsType(source, R.id.layout_emotion_married, "field 'layoutEmomarried'", RelativeLayout.class);
    target.tvMarried = Utils.findRequiredViewAsType(source, R.id.tv_married, "field 'tvMarried'", TextView.class);
    target.ivMarried = Utils.findRequiredViewAsType(source, R.id.iv_select_married, "field 'ivMarried'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionActivity target = this.target;
    // A second unbind finds the reference already null and throws, instead of silently nulling
    // fields of an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity even
    // though the field writes below follow.
    this.target = null;

    target.appbarlayout = null;
    target.layoutEmobachelor = null;
    target.tvBachelor = null;
    target.ivBachelor = null;
    target.layoutEmoinlove = null;
    target.tvInlove = null;
    target.ivInlove = null;
    target.layoutEmomarried = null;
    target.tvMarried = null;
    target.ivMarried = null;
  }
}
