/*
 * Shows the invite screen. initView sets the toolbar title on appbarlayout, and initListener has
 * the activity component inject the presenter.
 */
package com.obmelor.juwan.ui.invite;

import android.support.design.widget.AppBarLayout;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;

/**
 * 邀约. Its presenter is built without an ApiService (see DaggerActivityComponent), so the screen
 * loads nothing.
 */
public class InviteActivity extends BaseActivity implements IBaseMvpActivity<InvitePresenter> {

    public InvitePresenter presenter;
    public AppBarLayout appbarlayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        // This class never looks up appbarlayout itself; InviteActivity_ViewBinding is the code
        // that assigns it.
        setupToolbar(appbarlayout, "邀约");
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public InvitePresenter getPresenter() {
        return presenter;
    }
}
