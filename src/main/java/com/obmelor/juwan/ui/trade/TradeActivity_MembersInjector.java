/*
 * Sets TradeActivity's presenter from a Dagger provider whenever injection is run on the activity.
 */
package com.obmelor.juwan.ui.trade;

import com.obmelor.juwan.ui.trade.presenter.TradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeActivity_MembersInjector implements MembersInjector<TradeActivity> {
  public final Provider<TradePresenter> presenterProvider;

  public TradeActivity_MembersInjector(Provider<TradePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradeActivity> create(Provider<TradePresenter> presenterProvider) {
    return new TradeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TradeActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the provider again, so repeated injection may replace the presenter.
    instance.presenter = presenterProvider.get();
  }
}
