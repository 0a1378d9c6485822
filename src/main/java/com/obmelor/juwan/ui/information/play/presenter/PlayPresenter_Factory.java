/*
 * Creates PlayPresenter instances for Dagger. get() builds a new presenter with its no-argument
 * constructor each time and runs the members injector on it so that apiService is filled in.
 */
package com.obmelor.juwan.ui.information.play.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayPresenter_Factory implements Factory<PlayPresenter> {
  public final MembersInjector<PlayPresenter> membersInjector;

  public PlayPresenter_Factory(MembersInjector<PlayPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PlayPresenter get() {
    // A fresh presenter is returned on every call; whether it is shared depends on how the
    // component scopes this factory.
    return MembersInjectors.injectMembers(membersInjector, new PlayPresenter());
  }

  public static Factory<PlayPresenter> create(MembersInjector<PlayPresenter> membersInjector) {
    return new PlayPresenter_Factory(membersInjector);
  }
}
