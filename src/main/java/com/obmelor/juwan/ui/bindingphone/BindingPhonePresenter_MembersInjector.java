/*
 * Fills BindingPhonePresenter's apiService field from a stored Provider. create and the
 * constructor only keep the provider, and injectMembers asks it for the value;
 * BindingPhonePresenter_Factory calls injectMembers on each new presenter.
 */
package com.obmelor.juwan.ui.bindingphone;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPhonePresenter_MembersInjector
    implements MembersInjector<BindingPhonePresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public BindingPhonePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BindingPhonePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new BindingPhonePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(BindingPhonePresenter instance) {
    // A null presenter is rejected with NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
