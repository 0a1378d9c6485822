/*
 * Presenter for the invite screen; both of its lifecycle hooks, onViewReady and onDestroy, do
 * nothing.
 */
package com.obmelor.juwan.ui.invite;

import com.obmelor.juwan.base.BaseMvpPresenter;

/**
 * Gets no injected members, so it makes no requests.
 */
public class InvitePresenter extends BaseMvpPresenter<InviteActivity> {
    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
