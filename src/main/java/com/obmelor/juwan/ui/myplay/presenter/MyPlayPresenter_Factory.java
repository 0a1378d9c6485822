/*
 * Builds MyPlayPresenter for Dagger. Each get() creates a new presenter with the no-argument
 * constructor and runs the members injector on it before returning it, so apiService is already
 * set when the presenter reaches the activity.
 */
package com.obmelor.juwan.ui.myplay.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyPlayPresenter_Factory implements Factory<MyPlayPresenter> {
  public final MembersInjector<MyPlayPresenter> membersInjector;

  public MyPlayPresenter_Factory(MembersInjector<MyPlayPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MyPlayPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MyPlayPresenter());
  }

  public static Factory<MyPlayPresenter> create(MembersInjector<MyPlayPresenter> membersInjector) {
    return new MyPlayPresenter_Factory(membersInjector);
  }
}
