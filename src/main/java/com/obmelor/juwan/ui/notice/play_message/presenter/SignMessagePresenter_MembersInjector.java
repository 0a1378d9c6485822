/*
 * Fills SignMessagePresenter's apiService field from a Provider; SignMessagePresenter_Factory runs
 * this step on each presenter it creates.
 */
package com.obmelor.juwan.ui.notice.play_message.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignMessagePresenter_MembersInjector implements MembersInjector<SignMessagePresenter> {
    public final Provider<ApiService> provider;

    public SignMessagePresenter_MembersInjector(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static MembersInjector<SignMessagePresenter> create(Provider<ApiService> provider) {
        return new SignMessagePresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SignMessagePresenter instance) {
        // A null instance is rejected at once with a NullPointerException rather than failing
        // later on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, so whether presenters share one ApiService depends
        // on that provider.
        instance.apiService = provider.get();
    }

}
