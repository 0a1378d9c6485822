/*
 * Fills SplashPresenter's apiService from a Dagger provider; the factory calls it right after
 * constructing each presenter.
 */
package com.obmelor.juwan.ui.splash.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public SplashPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new SplashPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null target is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether instances are shared depends on the
    // provider.
    instance.apiService = apiServiceProvider.get();
  }
}
