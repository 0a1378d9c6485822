/*
 * Fills the @Inject field of an existing GoldShopPresenter: the ApiService comes from the provider
 * given at construction and is fetched anew on every injectMembers call.
 */
package com.obmelor.juwan.ui.goldshop.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldShopPresenter_MembersInjector
    implements MembersInjector<GoldShopPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public GoldShopPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(GoldShopPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<GoldShopPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new GoldShopPresenter_MembersInjector(apiServiceProvider);
  }
}
