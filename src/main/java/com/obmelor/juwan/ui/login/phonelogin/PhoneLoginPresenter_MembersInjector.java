/*
 * Fills the @Inject field of PhoneLoginPresenter: injectMembers asks the ApiService provider for a
 * value and assigns it to apiService, and rejects a null target with a NullPointerException before
 * touching the provider.
 */
package com.obmelor.juwan.ui.login.phonelogin;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginPresenter_MembersInjector implements MembersInjector<PhoneLoginPresenter> {
    public final Provider<ApiService> apiServiceProvider;

    public PhoneLoginPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<PhoneLoginPresenter> create(Provider<ApiService> apiServiceProvider) {
        return new PhoneLoginPresenter_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(PhoneLoginPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Provider.get runs on every injection, so whether presenters share one ApiService
            // depends on the provider.
            instance.apiService = this.apiServiceProvider.get();
        }
    }
}
