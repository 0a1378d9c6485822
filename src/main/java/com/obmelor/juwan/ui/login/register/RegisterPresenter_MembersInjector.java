/*
 * Fills RegisterPresenter's apiService from a Provider. injectMembers asks the provider again on
 * each call, and it rejects a null instance with NullPointerException before touching any field.
 */
package com.obmelor.juwan.ui.login.register;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public RegisterPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share one ApiService depends on the provider's scope, not on
    // this class.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<RegisterPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new RegisterPresenter_MembersInjector(apiServiceProvider);
  }
}
