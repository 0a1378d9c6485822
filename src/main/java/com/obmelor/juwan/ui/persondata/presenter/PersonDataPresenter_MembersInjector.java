/*
 * Fills PersonDataPresenter.apiService from a provider once the presenter exists.
 * PersonDataPresenter_Factory runs this step right after construction.
 */
package com.obmelor.juwan.ui.persondata.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonDataPresenter_MembersInjector
    implements MembersInjector<PersonDataPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public PersonDataPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PersonDataPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new PersonDataPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PersonDataPresenter instance) {
    // A null instance fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether presenters share one ApiService depends
    // on that provider's scope.
    instance.apiService = apiServiceProvider.get();
  }
}
