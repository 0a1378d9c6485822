/*
 * Supplies GoldShopPresenter instances to Dagger: each get() builds a presenter with the
 * no-argument constructor, then passes it through the members injector to fill its fields.
 */
package com.obmelor.juwan.ui.goldshop.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoldShopPresenter_Factory implements Factory<GoldShopPresenter> {
  public final MembersInjector<GoldShopPresenter> membersInjector;

  public GoldShopPresenter_Factory(MembersInjector<GoldShopPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public GoldShopPresenter get() {
    // Each call returns a new, separately injected presenter; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new GoldShopPresenter());
  }

  public static Factory<GoldShopPresenter> create(
      MembersInjector<GoldShopPresenter> membersInjector) {
    return new GoldShopPresenter_Factory(membersInjector);
  }
}
