/*
 * Provides VisitorPresenter instances. Each get creates a new presenter and runs the members
 * injector on it, so apiService is set before the instance is returned.
 */
package com.obmelor.juwan.ui.visitor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VisitorPresenter_Factory implements Factory<VisitorPresenter> {
  public final MembersInjector<VisitorPresenter> membersInjector;

  public VisitorPresenter_Factory(MembersInjector<VisitorPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public VisitorPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new VisitorPresenter());
  }

  public static Factory<VisitorPresenter> create(MembersInjector<VisitorPresenter> membersInjector) {
    return new VisitorPresenter_Factory(membersInjector);
  }
}
