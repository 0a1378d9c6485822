/*
 * Binds the five view fields of SearchGameActivity to views looked up by id in a source view, and
 * clears them again on unbind.
 */
package com.obmelor.juwan.ui.searchgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class SearchGameActivity_ViewBinding implements Unbinder {
  public SearchGameActivity target;

  @UiThread
  public SearchGameActivity_ViewBinding(SearchGameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSaveGame = Utils.findRequiredViewAsType(source, R.id.tv_save_game, "field 'tvSaveGame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGameActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not touch them after unbind.
    target.ivBack = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSaveGame = null;
  }
}
