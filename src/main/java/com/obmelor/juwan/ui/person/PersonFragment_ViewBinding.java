/*
 * Binds the twelve views of the personal page layout into PersonFragment's public fields in the
 * constructor and nulls the same twelve in unbind. Each lookup uses the R.id beside it and checks
 * the view's type, so a missing or wrongly typed view fails at bind time rather than later in
 * initView.
 */
package com.obmelor.juwan.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class PersonFragment_ViewBinding implements Unbinder {
  public PersonFragment target;

  @UiThread
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", RelativeLayout.class);
    target.walletLayout = Utils.findRequiredViewAsType(source, R.id.wallet_layout, "field 'walletLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.favoriteGamesLayout = Utils.findRequiredViewAsType(source, R.id.favorite_games_layout, "field 'favoriteGamesLayout'", RelativeLayout.class);
    target.layoutMyData = Utils.findRequiredViewAsType(source, R.id.layout_my_data, "field 'layoutMyData'", RelativeLayout.class);
    target.layoutMyHome = Utils.findRequiredViewAsType(source, R.id.layout_my_home, "field 'layoutMyHome'", RelativeLayout.class);
    target.layoutMyPLay = Utils.findRequiredViewAsType(source, R.id.layout_my_play, "field 'layoutMyPLay'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvMsgUnread is the badge shown by showUnreadMessage and hidden by the visitor row.
    target.tvMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_msg_unread, "field 'tvMsgUnread'", TextView.class);
    // ivZoom is both the avatar image target and the view whose click opens the camera/album
    // sheet.
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'ivZoom'", ImageView.class);
    target.layoutMyVisitor = Utils.findRequiredViewAsType(source, R.id.layout_my_visitor, "field 'layoutMyVisitor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // The binding can be cleared once: target is nulled first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners set in initView stay on the views; only the fragment's references are cleared.
    target.ivSetting = null;
    target.photoLayout = null;
    target.walletLayout = null;
    target.videoLayout = null;
    target.favoriteGamesLayout = null;
    target.layoutMyData = null;
    target.layoutMyHome = null;
    target.layoutMyPLay = null;
    target.tvName = null;
    target.tvMsgUnread = null;
    target.ivZoom = null;
    target.layoutMyVisitor = null;
  }
}
