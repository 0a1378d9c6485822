/*
 * Presenter typed to GetCashActivity through BaseMvpPresenter; both lifecycle hooks are empty, so
 * it adds nothing beyond the base class.
 */
package com.obmelor.juwan.ui.getcash.presenter;

import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.ui.getcash.GetCashActivity;
import com.obmelor.juwan.ui.getcash.contract.GetCashContract;

public class GetCashPresenter extends BaseMvpPresenter<GetCashActivity> implements GetCashContract.View{
    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
