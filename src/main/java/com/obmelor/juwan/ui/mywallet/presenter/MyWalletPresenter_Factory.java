/*
 * Builds a MyWalletPresenter with its no-argument constructor, then runs the members injector on
 * it so apiService is set before the presenter is handed out.
 */
package com.obmelor.juwan.ui.mywallet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  public final MembersInjector<MyWalletPresenter> membersInjector;

  public MyWalletPresenter_Factory(MembersInjector<MyWalletPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MyWalletPresenter get() {
    MyWalletPresenter presenter = new MyWalletPresenter();
    // Without this step apiService stays null and loadUserCoin would fail on its first request.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<MyWalletPresenter> create(MembersInjector<MyWalletPresenter> membersInjector) {
    return new MyWalletPresenter_Factory(membersInjector);
  }
}
