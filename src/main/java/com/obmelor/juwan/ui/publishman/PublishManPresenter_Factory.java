/*
 * Builds PublishManPresenter instances for Dagger: get constructs one with the no-arg constructor
 * and then runs the members injector, so apiService is set before the caller receives it.
 */
package com.obmelor.juwan.ui.publishman;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishManPresenter_Factory implements Factory<PublishManPresenter> {
  public final MembersInjector<PublishManPresenter> membersInjector;

  public PublishManPresenter_Factory(MembersInjector<PublishManPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PublishManPresenter get() {
    // Each call yields a new presenter; nothing is cached in this factory.
    return MembersInjectors.injectMembers(membersInjector, new PublishManPresenter());
  }

  public static Factory<PublishManPresenter> create(
      MembersInjector<PublishManPresenter> membersInjector) {
    return new PublishManPresenter_Factory(membersInjector);
  }
}
