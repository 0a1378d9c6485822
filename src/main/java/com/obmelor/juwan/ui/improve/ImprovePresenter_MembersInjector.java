/*
 * Fills ImprovePresenter's apiService field from a Dagger Provider; ImprovePresenter_Factory
 * applies it right after constructing each presenter. injectMembers rejects a null instance and
 * asks the provider on every call, so whether presenters share one ApiService depends on the
 * provider.
 */
package com.obmelor.juwan.ui.improve;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImprovePresenter_MembersInjector implements MembersInjector<ImprovePresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public ImprovePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ImprovePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ImprovePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new ImprovePresenter_MembersInjector(apiServiceProvider);
  }
}
