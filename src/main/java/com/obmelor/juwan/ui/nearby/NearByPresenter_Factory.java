/*
 * Dagger factory for NearByPresenter: each get call builds a new presenter with its no-argument
 * constructor and then runs the supplied members injector on it, so the returned instance already
 * has apiService set. create wraps an injector in a new factory.
 */
package com.obmelor.juwan.ui.nearby;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NearByPresenter_Factory implements Factory<NearByPresenter> {
  public final MembersInjector<NearByPresenter> nearByPresenterMembersInjector;

  public NearByPresenter_Factory(MembersInjector<NearByPresenter> nearByPresenterMembersInjector) {
    this.nearByPresenterMembersInjector = nearByPresenterMembersInjector;
  }

  @Override
  public NearByPresenter get() {
    return MembersInjectors.injectMembers(
        nearByPresenterMembersInjector, new NearByPresenter());
  }

  public static Factory<NearByPresenter> create(
      MembersInjector<NearByPresenter> nearByPresenterMembersInjector) {
    return new NearByPresenter_Factory(nearByPresenterMembersInjector);
  }
}
