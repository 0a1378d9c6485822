/*
 * Sets TradePresenter.apiService from a Provider. Each injectMembers call asks the provider again,
 * so whether presenters share one ApiService depends on how the provider is scoped.
 */
package com.obmelor.juwan.ui.trade.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradePresenter_MembersInjector implements MembersInjector<TradePresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public TradePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TradePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TradePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TradePresenter instance) {
    // A null instance fails here at once, not later when apiService is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
