/*
 * Puts an ApiService from the held provider into LoginPresenter.apiService. LoginPresenter_Factory
 * calls this for every presenter it creates.
 */
package com.obmelor.juwan.ui.login;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public LoginPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null presenter is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new LoginPresenter_MembersInjector(apiServiceProvider);
  }
}
