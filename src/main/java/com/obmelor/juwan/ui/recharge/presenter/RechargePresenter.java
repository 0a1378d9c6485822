/*
 * Presenter for the recharge screen, tied to RechargeActivity through BaseMvpPresenter.
 * onViewReady and onDestroy do nothing.
 */
package com.obmelor.juwan.ui.recharge.presenter;

import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.ui.recharge.RechargeActivity;
import com.obmelor.juwan.ui.recharge.contract.RechargeContract;

public class RechargePresenter extends BaseMvpPresenter<RechargeActivity>implements RechargeContract.Presenter{
    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
