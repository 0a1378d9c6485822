/*
 * Builds MessagePresenter instances for Dagger. get makes a new presenter with the no-argument
 * constructor and runs the members injector on it, so every call returns a fresh presenter whose
 * apiService is already set.
 */
package com.obmelor.juwan.ui.message.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  public final MembersInjector<MessagePresenter> membersInjector;

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MessagePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MessagePresenter());
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector) {
    return new MessagePresenter_Factory(membersInjector);
  }
}
