/*
 * Fills MainPresenter's apiService field from a Provider; create and the constructor only store
 * the provider, and each injectMembers call asks it for a value.
 */
package com.obmelor.juwan.ui;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public MainPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new MainPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null target is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
