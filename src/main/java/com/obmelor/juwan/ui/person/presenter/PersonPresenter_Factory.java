/*
 * Builds PersonPresenter instances for the dependency graph. Each get() creates a new presenter
 * with the no-argument constructor and runs the members injector on it, so apiService is already
 * set when the instance is returned. create is a static shortcut for the constructor.
 */
package com.obmelor.juwan.ui.person.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  public final MembersInjector<PersonPresenter> personPresenterMembersInjector;

  public PersonPresenter_Factory(MembersInjector<PersonPresenter> personPresenterMembersInjector) {
    this.personPresenterMembersInjector = personPresenterMembersInjector;
  }

  @Override
  public PersonPresenter get() {
    PersonPresenter instance = new PersonPresenter();
    MembersInjectors.injectMembers(personPresenterMembersInjector, instance);
    return instance;
  }

  public static Factory<PersonPresenter> create(
      MembersInjector<PersonPresenter> personPresenterMembersInjector) {
    return new PersonPresenter_Factory(personPresenterMembersInjector);
  }
}
