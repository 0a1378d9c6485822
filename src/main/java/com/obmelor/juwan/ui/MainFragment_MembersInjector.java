/*
 * Supplies MainFragment's presenter: create wraps a MainPresenter provider, and injectMembers
 * passes each fragment with that provider to BaseMvpFragment_MembersInjector.injectPresenter.
 */
package com.obmelor.juwan.ui;

import com.obmelor.juwan.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    public final Provider<MainPresenter> presenterProvider;

    public MainFragment_MembersInjector(Provider<MainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainFragment> create(
            Provider<MainPresenter> presenterProvider) {
        return new MainFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        // A null fragment fails at once with NullPointerException, before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
