/*
 * Fills the injected field of an already constructed ForgetPasswordPresenter. injectMembers throws
 * NullPointerException for a null target, and otherwise assigns apiService from the provider. The
 * provider is asked again on each injection, so whether presenters share one ApiService depends on
 * how that provider is bound.
 */
package com.obmelor.juwan.ui.forgetpwd.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_MembersInjector
    implements MembersInjector<ForgetPasswordPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public ForgetPasswordPresenter_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ForgetPasswordPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new ForgetPasswordPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
