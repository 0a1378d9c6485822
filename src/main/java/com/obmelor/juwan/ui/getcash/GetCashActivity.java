/*
 * Withdrawal screen whose only working step is injection: initListener asks the application's
 * activity component to inject this activity, which sets presenter through
 * GetCashActivity_MembersInjector.
 */
package com.obmelor.juwan.ui.getcash;

import com.obmelor.juwan.App;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.getcash.contract.GetCashContract;
import com.obmelor.juwan.ui.getcash.presenter.GetCashPresenter;

/**
 * 描    述：提现
 */
public class GetCashActivity extends BaseActivity implements IBaseMvpActivity<GetCashPresenter>, GetCashContract.View {

    public GetCashPresenter presenter;


    @Override
    public GetCashPresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Injection happens in this hook, so presenter stays null until initListener has run.
        App.getInstance().getActivityComponent().inject(this);
    }
}
