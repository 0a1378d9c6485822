/*
 * Dagger members injector that sets NearByPresenter's apiService field from a Provider.
 * injectMembers throws NullPointerException for a null presenter and otherwise asks the provider
 * for an ApiService on each call, so whether instances are shared depends on that provider's
 * binding.
 */
package com.obmelor.juwan.ui.nearby;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearByPresenter_MembersInjector implements MembersInjector<NearByPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public NearByPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NearByPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new NearByPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(NearByPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
