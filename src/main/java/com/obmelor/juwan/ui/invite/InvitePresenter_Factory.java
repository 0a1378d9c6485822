/*
 * Makes a new InvitePresenter on every get() and passes it through the held MembersInjector before
 * returning it, so no caller receives an instance that skipped injection.
 */
package com.obmelor.juwan.ui.invite;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  public final MembersInjector<InvitePresenter> membersInjector;

  public InvitePresenter_Factory(MembersInjector<InvitePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InvitePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new InvitePresenter());
  }

  public static Factory<InvitePresenter> create(MembersInjector<InvitePresenter> membersInjector) {
    return new InvitePresenter_Factory(membersInjector);
  }
}
