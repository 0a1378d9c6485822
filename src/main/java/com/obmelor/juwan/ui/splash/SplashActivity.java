/*
 * The launch screen asks its presenter to load the initial data as soon as the view is set up. The
 * presenter is injected through the activity component in initListener. initView dereferences it,
 * so the injection must already have happened by the time initView runs.
 */
package com.obmelor.juwan.ui.splash;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.splash.presenter.SplashPresenter;

/**
 * 启动页：加载游戏和职业列表，再根据登录状态进入登录页或主页
 */
public class SplashActivity extends BaseActivity implements IBaseMvpActivity<SplashPresenter> {

    public SplashPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // Throws a NullPointerException if the injection has not run yet.
        presenter.loadInitialData();
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public SplashPresenter getPresenter() {
        return presenter;
    }
}
