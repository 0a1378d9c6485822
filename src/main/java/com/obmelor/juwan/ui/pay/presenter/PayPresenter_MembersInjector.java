/*
 * Fills PayPresenter's apiService field from a provider, calling the provider once for each
 * injectMembers call.
 */
package com.obmelor.juwan.ui.pay.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public PayPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PayPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new PayPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // A null instance fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

}
