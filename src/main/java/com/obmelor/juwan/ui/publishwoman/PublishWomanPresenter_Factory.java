/*
 * Dagger factory that makes a new PublishWomanPresenter on each get and runs the members injector
 * on it before returning it.
 */
package com.obmelor.juwan.ui.publishwoman;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishWomanPresenter_Factory implements Factory<PublishWomanPresenter> {
  public final MembersInjector<PublishWomanPresenter> membersInjector;

  public PublishWomanPresenter_Factory(MembersInjector<PublishWomanPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PublishWomanPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after apiService has been set on
    // it.
    return MembersInjectors.injectMembers(membersInjector, new PublishWomanPresenter());
  }

  public static Factory<PublishWomanPresenter> create(MembersInjector<PublishWomanPresenter> membersInjector) {
    return new PublishWomanPresenter_Factory(membersInjector);
  }
}
