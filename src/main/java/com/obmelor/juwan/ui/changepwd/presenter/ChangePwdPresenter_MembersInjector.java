/*
 * Sets ChangePwdPresenter.apiService from the held ApiService provider. ChangePwdPresenter_Factory
 * runs this on every presenter it creates, so updatePassword has a service to call.
 */
package com.obmelor.juwan.ui.changepwd.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdPresenter_MembersInjector implements MembersInjector<ChangePwdPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public ChangePwdPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ChangePwdPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new ChangePwdPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ChangePwdPresenter instance) {
    // A null presenter is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
