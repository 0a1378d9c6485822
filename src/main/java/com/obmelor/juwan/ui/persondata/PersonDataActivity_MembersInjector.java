/*
 * Injects the presenter into PersonDataActivity. injectMembers throws a NullPointerException for a
 * null activity and otherwise assigns presenter from the provider, which it asks again on each
 * call. The activity reads this field in initView, so injection has to happen before the screen is
 * initialised.
 */
package com.obmelor.juwan.ui.persondata;

import com.obmelor.juwan.ui.persondata.presenter.PersonDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonDataActivity_MembersInjector implements MembersInjector<PersonDataActivity> {
  public final Provider<PersonDataPresenter> presenterProvider;

  public PersonDataActivity_MembersInjector(Provider<PersonDataPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PersonDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PersonDataActivity> create(
      Provider<PersonDataPresenter> presenterProvider) {
    return new PersonDataActivity_MembersInjector(presenterProvider);
  }
}
