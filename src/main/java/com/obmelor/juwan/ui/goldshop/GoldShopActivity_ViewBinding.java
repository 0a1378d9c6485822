/*
 * Binds the gold shop's five option layouts, recharge button and app bar by id from a source view,
 * and unbind() clears them again. Each lookup uses findRequiredViewAsType, which throws when the
 * id is missing or the view has another type. The quoted field name goes into that error message.
 * unbind() can succeed only once, because it drops target before nulling the fields and a second
 * call hits the null check.
 */
package com.obmelor.juwan.ui.goldshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelor.juwan.R;

public class GoldShopActivity_ViewBinding implements Unbinder {
    public GoldShopActivity target;

    @UiThread
    public GoldShopActivity_ViewBinding(GoldShopActivity target, View source) {
        this.target = target;

        target.gold300Layout = Utils.findRequiredViewAsType(source, R.id.gold_300_layout, "field 'gold300Layout'", LinearLayout.class);
        target.gold120Layout = Utils.findRequiredViewAsType(source, R.id.gold_120_layout, "field 'gold120Layout'", LinearLayout.class);
        target.gold50Layout = Utils.findRequiredViewAsType(source, R.id.gold_50_layout, "field 'gold50Layout'", LinearLayout.class);
        target.gold20Layout = Utils.findRequiredViewAsType(source, R.id.gold_20_layout, "field 'gold20Layout'", LinearLayout.class);
        target.gold10Layout = Utils.findRequiredViewAsType(source, R.id.gold_10_layout, "field 'gold10Layout'", LinearLayout.class);
        target.btnGoRecharge = Utils.findRequiredViewAsType(source, R.id.btn_go_recharge, "field 'btnGoRecharge'", AppCompatButton.class);
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, any later call that touches them, such as resetSelection from an
        // option click, throws NullPointerException.
        target.gold300Layout = null;
        target.gold120Layout = null;
        target.gold50Layout = null;
        target.gold20Layout = null;
        target.gold10Layout = null;
        target.btnGoRecharge = null;
        target.appbarlayout = null;
    }
}
