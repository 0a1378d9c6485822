/*
 * Builds a TradePresenter with its no-argument constructor, then runs it through the supplied
 * MembersInjector so that apiService is set before get returns the instance.
 */
package com.obmelor.juwan.ui.trade.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TradePresenter_Factory implements Factory<TradePresenter> {
  public final MembersInjector<TradePresenter> membersInjector;

  public TradePresenter_Factory(MembersInjector<TradePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public TradePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new TradePresenter());
  }

  public static Factory<TradePresenter> create(MembersInjector<TradePresenter> membersInjector) {
    return new TradePresenter_Factory(membersInjector);
  }
}
