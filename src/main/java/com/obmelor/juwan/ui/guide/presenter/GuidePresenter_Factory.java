/*
 * Creates GuidePresenter instances for Dagger: get() constructs a new presenter and runs the
 * supplied members injector on it before returning it.
 */
package com.obmelor.juwan.ui.guide.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  public final MembersInjector<GuidePresenter> membersInjector;

  public GuidePresenter_Factory(MembersInjector<GuidePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public GuidePresenter get() {
    // Each call yields a new, separately injected instance; nothing is cached.
    return (GuidePresenter)
        MembersInjectors.injectMembers(membersInjector, new GuidePresenter());
  }

  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> membersInjector) {
    return new GuidePresenter_Factory(membersInjector);
  }
}
