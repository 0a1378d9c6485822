/*
 * Sets GoldShopActivity.presenter from a Provider. initListener triggers it through the activity
 * component, and getPresenter returns the injected value afterwards. A null activity is rejected
 * with NullPointerException.
 */
package com.obmelor.juwan.ui.goldshop;

import com.obmelor.juwan.ui.goldshop.presenter.GoldShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldShopActivity_MembersInjector implements MembersInjector<GoldShopActivity> {
    public final Provider<GoldShopPresenter> presenterProvider;

    public GoldShopActivity_MembersInjector(Provider<GoldShopPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GoldShopActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<GoldShopActivity> createMembersInjector(Provider<GoldShopPresenter> presenterProvider) {
        return new GoldShopActivity_MembersInjector(presenterProvider);
    }
}
