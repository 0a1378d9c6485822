/*
 * Dagger MembersInjector that sets MyWalletPresenter.apiService from a Provider;
 * MyWalletPresenter_Factory takes such an injector to finish each presenter it builds.
 */
package com.obmelor.juwan.ui.mywallet.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletPresenter_MembersInjector implements MembersInjector<MyWalletPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public MyWalletPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyWalletPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new MyWalletPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyWalletPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get per injection, so the provider's scope decides whether presenters share one
    // ApiService.
    instance.apiService = apiServiceProvider.get();
  }
}
