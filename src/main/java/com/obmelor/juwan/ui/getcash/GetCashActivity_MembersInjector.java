/*
 * Sets GetCashActivity.presenter from a Provider when the activity component injects the activity;
 * a null activity is rejected with NullPointerException.
 */
package com.obmelor.juwan.ui.getcash;

import com.obmelor.juwan.ui.getcash.presenter.GetCashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCashActivity_MembersInjector implements MembersInjector<GetCashActivity> {
    public final Provider<GetCashPresenter> presenterProvider;

    public GetCashActivity_MembersInjector(Provider<GetCashPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GetCashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a new value from the provider, so the presenter is shared or fresh
        // according to the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<GetCashActivity> createMembersInjector(Provider<GetCashPresenter> presenterProvider) {
        return new GetCashActivity_MembersInjector(presenterProvider);
    }
}
