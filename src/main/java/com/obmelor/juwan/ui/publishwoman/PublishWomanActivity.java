/*
 * Screen for publishing a play offer. It sets up the status bar and toolbar and sends taps on the
 * submit button to the injected presenter, which builds and sends the request. The presenter field
 * is filled when initListener calls the activity component's inject. The button and app bar fields
 * are filled by PublishWomanActivity_ViewBinding.
 */
package com.obmelor.juwan.ui.publishwoman;

import android.support.design.widget.AppBarLayout;
import android.widget.Button;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;

public class PublishWomanActivity extends BaseActivity implements IBaseMvpActivity<PublishWomanPresenter>, PublishWomanContract.View {
    public PublishWomanPresenter presenter;

    public Button btnSubmit;
    public AppBarLayout appbarlayout;

    @Override
    public void initView() {
        SetStatusBarColor(R.color.white);
        setupToolbar(appbarlayout, "发布约玩");
        // The lambda reads presenter when the button is tapped, not when the listener is
        // registered, so injection only has to happen before the first tap.
        btnSubmit.setOnClickListener(view -> presenter.submitPublish());
    }

    @Override
    public void initListener() {
        // Injects the presenter through the activity component
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public PublishWomanPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_woman;
    }
}
