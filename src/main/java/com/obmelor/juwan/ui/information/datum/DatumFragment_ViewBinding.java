/*
 * Binds DatumFragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor looks up every field as a required view of a fixed type. unbind
 * nulls the fragment's references and may run only once per binding.
 */
package com.obmelor.juwan.ui.information.datum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;
import com.obmelor.juwan.widget.flowlayout.TagFlowLayout;

public class DatumFragment_ViewBinding implements Unbinder {
  public DatumFragment target;

  @UiThread
  public DatumFragment_ViewBinding(DatumFragment target, View source) {
    this.target = target;

    target.tvZhiYe = Utils.findRequiredViewAsType(source, R.id.tv_zhiYe, "field 'tvZhiYe'", TextView.class);
    target.tvHangYe = Utils.findRequiredViewAsType(source, R.id.tv_hangYe, "field 'tvHangYe'", TextView.class);
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.flGame = Utils.findRequiredViewAsType(source, R.id.fl_game, "field 'flGame'", TagFlowLayout.class);
    target.layoutGame = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'layoutGame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatumFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.tvZhiYe = null;
    target.tvHangYe = null;
    target.tvMarriage = null;
    target.tvAge = null;
    target.tvConstellation = null;
    target.tvAddress = null;
    target.flGame = null;
    target.layoutGame = null;
  }
}
