/*
 * Fills the injectable field of a MyVideoPresenter. injectMembers asks the provider for an
 * ApiService on each call and assigns it to apiService, rejecting a null instance with
 * NullPointerException.
 */
package com.obmelor.juwan.ui.myvideo.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVideoPresenter_MembersInjector implements MembersInjector<MyVideoPresenter> {
    /**
     * Queried once per injected presenter; whether the same ApiService is shared depends on the
     * provider.
     */
    public final Provider<ApiService> apiServiceProvider;

    public MyVideoPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<MyVideoPresenter> create(Provider<ApiService> apiServiceProvider) {
        return new MyVideoPresenter_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(MyVideoPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }
}
