/*
 * Connects MobileGamesFragment's view fields to its layout: the constructor looks up each view by
 * id in the source view and assigns it to the matching field, and unbind clears those fields
 * again. ButterKnife's findRequired lookups throw when an id is missing or has the wrong type,
 * using the field name given in each call for the message.
 */
package com.obmelor.juwan.ui.searchgame.mobilegames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;
import com.obmelor.juwan.widget.SideIndexBar;
import com.obmelor.juwan.widget.flowlayout.TagFlowLayout;

public class MobileGamesFragment_ViewBinding implements Unbinder {
  public MobileGamesFragment target;

  @UiThread
  public MobileGamesFragment_ViewBinding(MobileGamesFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.sideIndexBar, "field 'sideIndexBar'", SideIndexBar.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'mOverlayTextView'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.cp_empty_view, "field 'mEmptyView'");
    target.tvSelectGame = Utils.findRequiredViewAsType(source, R.id.tv_select_game, "field 'tvSelectGame'", TextView.class);
    target.LayoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'LayoutSelect'", LinearLayout.class);
    target.mFlowGame = Utils.findRequiredViewAsType(source, R.id.flow_game, "field 'mFlowGame'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    MobileGamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null check on mFlowGame in refreshSelectedGames depends on these fields being
    // cleared here.
    target.recycle = null;
    target.sideIndexBar = null;
    target.mOverlayTextView = null;
    target.mEmptyView = null;
    target.tvSelectGame = null;
    target.LayoutSelect = null;
    target.mFlowGame = null;
  }
}
