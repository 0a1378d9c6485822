/*
 * Binds the fragment's rec field to the RecyclerView with id rec found under the source view, and
 * clears it on unbind. The binding keeps a reference to its fragment only until the first unbind.
 */
package com.obmelor.juwan.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class PlaceHolderFragment2_ViewBinding implements Unbinder {
  public PlaceHolderFragment2 target;

  @UiThread
  public PlaceHolderFragment2_ViewBinding(PlaceHolderFragment2 target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PlaceHolderFragment2 target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
