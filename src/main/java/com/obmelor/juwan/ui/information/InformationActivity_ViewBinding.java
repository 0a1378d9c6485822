/*
 * Binds InformationActivity's eight view fields to views under a layout root when constructed, and
 * clears them in unbind. Each lookup is required, so a missing id or a view of another type fails
 * during construction instead of leaving a null field. The string argument names the field in that
 * failure's message. unbind may run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.obmelor.juwan.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmelor.juwan.R;

public class InformationActivity_ViewBinding implements Unbinder {
  public InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.ivParallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'ivParallax'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field named btn_invite is the view with id layout_invite, a LinearLayout rather than a
    // Button.
    target.btn_invite = Utils.findRequiredViewAsType(source, R.id.layout_invite, "field 'btn_invite'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvInvite = null;
    target.tabs = null;
    target.viewPager = null;
    target.appbarlayout = null;
    target.ivParallax = null;
    target.appbar = null;
    target.refreshLayout = null;
    target.btn_invite = null;
  }
}
