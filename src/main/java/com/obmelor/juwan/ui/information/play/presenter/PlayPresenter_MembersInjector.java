/*
 * Fills PlayPresenter's injected apiService field from a provider. The fragment's presenter gets
 * this field through PlayPresenter_Factory, which runs this injector on each new instance.
 */
package com.obmelor.juwan.ui.information.play.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayPresenter_MembersInjector implements MembersInjector<PlayPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public PlayPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * The static factory only stores the provider; no ApiService is requested until injectMembers
   * runs.
   */
  public static MembersInjector<PlayPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new PlayPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PlayPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, and a null instance has already been rejected
    // above.
    instance.apiService = apiServiceProvider.get();
  }
}
