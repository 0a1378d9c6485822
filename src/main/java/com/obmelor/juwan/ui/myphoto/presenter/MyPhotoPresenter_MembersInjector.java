/*
 * Fills MyPhotoPresenter's apiService field from a Provider for Dagger; it is the injector that
 * MyPhotoPresenter_Factory holds and applies to each presenter it creates.
 */
package com.obmelor.juwan.ui.myphoto.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPhotoPresenter_MembersInjector implements MembersInjector<MyPhotoPresenter> {
    public final Provider<ApiService> apiServiceProvider;

    public MyPhotoPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(MyPhotoPresenter instance) {
        // A null instance throws instead of being skipped silently.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked on every call, so whether presenters share one ApiService
            // depends on that provider.
            instance.apiService = apiServiceProvider.get();
        }
    }

    public static MembersInjector<MyPhotoPresenter> create(Provider<ApiService> apiServiceProvider) {
        return new MyPhotoPresenter_MembersInjector(apiServiceProvider);
    }
}
