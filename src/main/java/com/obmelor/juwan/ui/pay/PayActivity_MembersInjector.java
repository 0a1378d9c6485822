/*
 * Sets PayActivity's presenter from a Provider of PayPresenter; nothing else on the activity is
 * touched.
 */
package com.obmelor.juwan.ui.pay;

import com.obmelor.juwan.ui.pay.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
    public final Provider<PayPresenter> presenterProvider;

    public PayActivity_MembersInjector(Provider<PayPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayActivity> create(Provider<PayPresenter> presenterProvider) {
        return new PayActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayActivity instance) {
        // Null instances are refused up front with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // provider.get() is called on every injection, so each activity receives whatever instance
        // the provider hands out at that moment.
        instance.presenter = presenterProvider.get();
    }
}
