/*
 * Builds RegisterPresenter instances for Dagger. get makes a new presenter with the no-argument
 * constructor and runs the members injector on it, so every call returns a fresh presenter whose
 * apiService is already set.
 */
package com.obmelor.juwan.ui.login.register;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  public final MembersInjector<RegisterPresenter> membersInjector;

  public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public RegisterPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter());
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector) {
    return new RegisterPresenter_Factory(membersInjector);
  }
}
