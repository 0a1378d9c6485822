/*
 * Activity for the recharge screen, typed as the view of RechargeContract with RechargePresenter
 * as its presenter. Its hooks are empty, getPresenter returns null and getLayoutId returns 0.
 */
package com.obmelor.juwan.ui.recharge;

import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.recharge.contract.RechargeContract;
import com.obmelor.juwan.ui.recharge.presenter.RechargePresenter;

public class RechargeActivity extends BaseActivity implements IBaseMvpActivity<RechargePresenter>, RechargeContract.View {
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public RechargePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

}
