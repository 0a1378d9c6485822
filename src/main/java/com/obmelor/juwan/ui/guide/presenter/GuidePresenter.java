/*
 * Presenter for GuideActivity with an injectable no-argument constructor and no fields; its
 * view-ready and destroy hooks take no action.
 */
package com.obmelor.juwan.ui.guide.presenter;

import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.ui.guide.GuideActivity;
import com.obmelor.juwan.ui.guide.contract.GuideContract;

import javax.inject.Inject;

public class GuidePresenter extends BaseMvpPresenter<GuideActivity> implements GuideContract.Presenter {

    @Inject
    public GuidePresenter() {
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
