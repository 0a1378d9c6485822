/*
 * Supplies ImprovePresenter instances to Dagger. Each get builds a fresh presenter with the
 * no-argument constructor and runs the stored MembersInjector on it, so apiService is set before
 * the caller receives the object.
 */
package com.obmelor.juwan.ui.improve;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImprovePresenter_Factory implements Factory<ImprovePresenter> {
  public final MembersInjector<ImprovePresenter> membersInjector;

  public ImprovePresenter_Factory(MembersInjector<ImprovePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ImprovePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ImprovePresenter());
  }

  public static Factory<ImprovePresenter> create(
      MembersInjector<ImprovePresenter> membersInjector) {
    return new ImprovePresenter_Factory(membersInjector);
  }
}
