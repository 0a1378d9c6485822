/*
 * Injects PersonFragment's presenter by handing the stored provider to
 * BaseMvpFragment_MembersInjector.injectPresenter; PersonFragment.initListener is where this
 * injection is started.
 */
package com.obmelor.juwan.ui.person;

import com.obmelor.juwan.base.BaseMvpFragment_MembersInjector;
import com.obmelor.juwan.ui.person.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  public final Provider<PersonPresenter> presenterProvider;

  public PersonFragment_MembersInjector(Provider<PersonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonFragment> create(Provider<PersonPresenter> presenterProvider) {
    return new PersonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
