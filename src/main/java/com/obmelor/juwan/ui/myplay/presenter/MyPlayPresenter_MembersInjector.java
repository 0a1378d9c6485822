/*
 * Sets MyPlayPresenter's apiService field from a Dagger Provider; the presenter factory runs it
 * right after constructing each presenter.
 */
package com.obmelor.juwan.ui.myplay.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPlayPresenter_MembersInjector implements MembersInjector<MyPlayPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public MyPlayPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyPlayPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new MyPlayPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyPlayPresenter instance) {
    // The null check comes first, so a null instance throws before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so each presenter gets whatever instance the
    // ApiService binding supplies at that moment.
    instance.apiService = apiServiceProvider.get();
  }
}
