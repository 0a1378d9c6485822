/*
 * Fills ForgetPwdWithoutPhonePresenter.apiService from a Provider; the presenter factory runs it
 * on every presenter it creates.
 */
package com.obmelor.juwan.ui.forgetpwdwithoutphone.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdWithoutPhonePresenter_MembersInjector implements MembersInjector<ForgetPwdWithoutPhonePresenter> {
    public final Provider<ApiService> apiServiceProvider;

    public ForgetPwdWithoutPhonePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(ForgetPwdWithoutPhonePresenter instance) {
        // A null instance fails at once, instead of the null surfacing later as a missing field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection; whether presenters share one ApiService
        // depends on that provider's scope.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<ForgetPwdWithoutPhonePresenter> createMembersInjector(Provider<ApiService> apiServiceProvider) {
        return new ForgetPwdWithoutPhonePresenter_MembersInjector(apiServiceProvider);
    }
}
