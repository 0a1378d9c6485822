/*
 * Fills PublishManPresenter.apiService from a provider once the presenter exists.
 * PublishManPresenter_Factory runs this step right after construction.
 */
package com.obmelor.juwan.ui.publishman;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishManPresenter_MembersInjector
    implements MembersInjector<PublishManPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public PublishManPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PublishManPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new PublishManPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PublishManPresenter instance) {
    if (instance == null) {
      // A null instance fails at once with NullPointerException instead of being skipped.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether presenters share one ApiService depends
    // on that provider's scope.
    instance.apiService = apiServiceProvider.get();
  }
}
