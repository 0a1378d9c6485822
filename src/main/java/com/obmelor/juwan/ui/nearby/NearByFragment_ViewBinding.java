/*
 * ButterKnife binding for NearByFragment: the constructor finds six views in source by id and
 * stores them in the fragment's fields, namely the refresh layout, list, notice and select
 * buttons, top menu bar and unread-count text. unbind nulls all six and detaches the target.
 */
package com.obmelor.juwan.ui.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmelor.juwan.R;

public class NearByFragment_ViewBinding implements Unbinder {
  public NearByFragment target;

  @UiThread
  public NearByFragment_ViewBinding(NearByFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field is named recycle but the layout id is recycler.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycle'", RecyclerView.class);
    // ivNotice and ivSelect are typed as FrameLayout, so the views with these ids must be
    // FrameLayouts or the lookup throws.
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", FrameLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", FrameLayout.class);
    target.rlTopMenuNav = Utils.findRequiredViewAsType(source, R.id.rl_top_menu_nav, "field 'rlTopMenuNav'", RelativeLayout.class);
    target.tvMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_msg_unread, "field 'tvMsgUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByFragment target = this.target;
    // unbind works once: target is cleared first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycle = null;
    target.ivNotice = null;
    target.ivSelect = null;
    target.rlTopMenuNav = null;
    target.tvMsgUnread = null;
  }
}
