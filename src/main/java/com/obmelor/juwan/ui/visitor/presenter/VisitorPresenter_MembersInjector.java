/*
 * Sets VisitorPresenter's apiService field from a provider. Each injectMembers call stores
 * whatever the provider's get returns, and a null presenter is rejected with a
 * NullPointerException before the provider is used.
 */
package com.obmelor.juwan.ui.visitor.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorPresenter_MembersInjector
    implements MembersInjector<VisitorPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public VisitorPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<VisitorPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new VisitorPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(VisitorPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
