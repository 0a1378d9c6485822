/*
 * Dagger factory that builds a new PwdLoginPresenter on every get() call and runs the members
 * injector on it, so apiService is set before the presenter is handed out.
 */
package com.obmelor.juwan.ui.login.psdlogin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PwdLoginPresenter_Factory implements Factory<PwdLoginPresenter> {
  public final MembersInjector<PwdLoginPresenter> membersInjector;

  public PwdLoginPresenter_Factory(MembersInjector<PwdLoginPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PwdLoginPresenter get() {
    // No instance is cached here, so each call yields a separate presenter.
    return (PwdLoginPresenter)
        MembersInjectors.injectMembers(membersInjector, new PwdLoginPresenter());
  }

  public static Factory<PwdLoginPresenter> create(
      MembersInjector<PwdLoginPresenter> membersInjector) {
    return new PwdLoginPresenter_Factory(membersInjector);
  }
}
