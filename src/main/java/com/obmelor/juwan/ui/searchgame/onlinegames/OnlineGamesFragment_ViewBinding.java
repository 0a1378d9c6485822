/*
 * Connects OnlineGamesFragment's view fields to its layout: the constructor looks up each id in
 * the source view and stores the view in the matching field, and unbind nulls them again.
 * ButterKnife's findRequired lookups throw if an id is absent or has the wrong type, using the
 * given field name in the message.
 */
package com.obmelor.juwan.ui.searchgame.onlinegames;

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

public class OnlineGamesFragment_ViewBinding implements Unbinder {
  public OnlineGamesFragment target;

  @UiThread
  public OnlineGamesFragment_ViewBinding(OnlineGamesFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.sideIndexBar, "field 'sideIndexBar'", SideIndexBar.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'mOverlayTextView'", TextView.class);
    target.LayoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'LayoutSelect'", LinearLayout.class);
    target.tvSelectGame = Utils.findRequiredViewAsType(source, R.id.tv_select_game, "field 'tvSelectGame'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.cp_empty_view, "field 'mEmptyView'");
    target.mFlowGame = Utils.findRequiredViewAsType(source, R.id.flow_game, "field 'mFlowGame'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because the first call leaves target null.
    OnlineGamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes the fragment's mFlowGame null check in
    // refreshSelectedGames skip refreshing after unbind.
    target.recycle = null;
    target.sideIndexBar = null;
    target.mOverlayTextView = null;
    target.LayoutSelect = null;
    target.tvSelectGame = null;
    target.mEmptyView = null;
    target.mFlowGame = null;
  }
}
