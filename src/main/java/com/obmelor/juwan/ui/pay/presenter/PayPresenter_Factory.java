/*
 * Dagger factory that builds a new PayPresenter on every get() call and runs the members injector
 * on it, so each presenter has its apiService set before it is returned.
 */
package com.obmelor.juwan.ui.pay.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  public final MembersInjector<PayPresenter> membersInjector;

  public PayPresenter_Factory(MembersInjector<PayPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PayPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PayPresenter());
  }

  public static Factory<PayPresenter> create(MembersInjector<PayPresenter> membersInjector) {
    return new PayPresenter_Factory(membersInjector);
  }
}
