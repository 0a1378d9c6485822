/*
 * Dagger members injector that sets PwdLoginPresenter.apiService from its provider; the factory
 * calls it right after constructing each presenter.
 */
package com.obmelor.juwan.ui.login.psdlogin;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdLoginPresenter_MembersInjector
    implements MembersInjector<PwdLoginPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public PwdLoginPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(PwdLoginPresenter instance) {
    // Injecting into null fails at once with a NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether presenters share one ApiService or each get their own.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<PwdLoginPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new PwdLoginPresenter_MembersInjector(apiServiceProvider);
  }
}
