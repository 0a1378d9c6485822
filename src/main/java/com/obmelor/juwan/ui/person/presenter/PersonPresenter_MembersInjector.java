/*
 * Fills the injectable field of a PersonPresenter. injectMembers rejects a null instance with a
 * NullPointerException and otherwise assigns apiService from the provider. The provider is asked
 * again on every injection, so whether presenters share one ApiService depends on the provider's
 * scope.
 */
package com.obmelor.juwan.ui.person.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonPresenter_MembersInjector implements MembersInjector<PersonPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public PersonPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(PersonPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<PersonPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new PersonPresenter_MembersInjector(apiServiceProvider);
  }
}
