/*
 * Dagger members injector that sets the presenter's public apiService field from a Provider.
 * PublishWomanPresenter_Factory runs it on each presenter it creates.
 */
package com.obmelor.juwan.ui.publishwoman;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishWomanPresenter_MembersInjector implements MembersInjector<PublishWomanPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public PublishWomanPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PublishWomanPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new PublishWomanPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PublishWomanPresenter instance) {
    // A null presenter makes this throw before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection, so sharing one ApiService depends on the
    // provider's scope.
    instance.apiService = apiServiceProvider.get();
  }
}
