/*
 * Sets the apiService field of a SearchGamePresenter from a provider; the presenter factory calls
 * this right after constructing each presenter.
 */
package com.obmelor.juwan.ui.searchgame;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGamePresenter_MembersInjector
    implements MembersInjector<SearchGamePresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public SearchGamePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SearchGamePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new SearchGamePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SearchGamePresenter instance) {
    // A null target fails with an explicit message before the provider is asked for a service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
