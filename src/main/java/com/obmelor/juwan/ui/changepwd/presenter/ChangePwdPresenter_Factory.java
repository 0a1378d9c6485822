/*
 * Supplies a new ChangePwdPresenter on every get() call, running the held MembersInjector on it
 * first so apiService is set before anyone receives it.
 */
package com.obmelor.juwan.ui.changepwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  public final MembersInjector<ChangePwdPresenter> membersInjector;

  public ChangePwdPresenter_Factory(MembersInjector<ChangePwdPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ChangePwdPresenter get() {
    // Nothing is cached, so two calls return two separate presenters.
    return MembersInjectors.injectMembers(membersInjector, new ChangePwdPresenter());
  }

  public static Factory<ChangePwdPresenter> create(MembersInjector<ChangePwdPresenter> membersInjector) {
    return new ChangePwdPresenter_Factory(membersInjector);
  }
}
