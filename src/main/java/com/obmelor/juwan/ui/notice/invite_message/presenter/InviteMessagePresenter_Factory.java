/*
 * Builds InviteMessagePresenter instances for dependency injection. Each get() makes a fresh
 * presenter with its no-argument constructor, then hands it to the stored members injector so its
 * injected fields are filled before anyone uses it.
 */
package com.obmelor.juwan.ui.notice.invite_message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InviteMessagePresenter_Factory implements Factory<InviteMessagePresenter> {
  public final MembersInjector<InviteMessagePresenter> membersInjector;

  public InviteMessagePresenter_Factory(MembersInjector<InviteMessagePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InviteMessagePresenter get() {
    // Every call returns a new instance, so callers never share a presenter through this factory.
    // MembersInjectors.injectMembers returns the same object after the injector has run.
    return MembersInjectors.injectMembers(membersInjector, new InviteMessagePresenter());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<InviteMessagePresenter> create(MembersInjector<InviteMessagePresenter> membersInjector) {
    return new InviteMessagePresenter_Factory(membersInjector);
  }
}
