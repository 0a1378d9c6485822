/*
 * Builds PersonDataPresenter instances for Dagger: get constructs one with the no-arg constructor
 * and then runs the members injector, so apiService is set before the caller receives it.
 */
package com.obmelor.juwan.ui.persondata.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonDataPresenter_Factory implements Factory<PersonDataPresenter> {
  public final MembersInjector<PersonDataPresenter> membersInjector;

  public PersonDataPresenter_Factory(MembersInjector<PersonDataPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PersonDataPresenter get() {
    // Each call yields a new presenter; nothing is cached in this factory.
    return MembersInjectors.injectMembers(membersInjector, new PersonDataPresenter());
  }

  public static Factory<PersonDataPresenter> create(
      MembersInjector<PersonDataPresenter> membersInjector) {
    return new PersonDataPresenter_Factory(membersInjector);
  }
}
