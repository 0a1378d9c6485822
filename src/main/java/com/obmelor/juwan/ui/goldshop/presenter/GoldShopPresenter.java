/*
 * Presenter for GoldShopActivity: it holds an injected ApiService, and its view-ready and destroy
 * hooks take no action.
 */
package com.obmelor.juwan.ui.goldshop.presenter;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity;
import com.obmelor.juwan.ui.goldshop.contract.GoldShopContract;

import javax.inject.Inject;

public class GoldShopPresenter
        extends BaseMvpPresenter<GoldShopActivity>
        implements GoldShopContract.Presenter {

    /**
     * GoldShopPresenter_MembersInjector assigns this after construction, so it is null inside the
     * constructor.
     */
    @Inject public ApiService apiService;

    @Inject
    public GoldShopPresenter() {
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
