/*
 * Builds ForgetPasswordPresenter instances for Dagger: get creates a new presenter with the
 * no-argument constructor on every call, then passes it through the stored members injector, which
 * fills apiService before the presenter is returned.
 */
package com.obmelor.juwan.ui.forgetpwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  public final MembersInjector<ForgetPasswordPresenter> membersInjector;

  public ForgetPasswordPresenter_Factory(
      MembersInjector<ForgetPasswordPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ForgetPasswordPresenter());
  }

  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter> membersInjector) {
    return new ForgetPasswordPresenter_Factory(membersInjector);
  }
}
