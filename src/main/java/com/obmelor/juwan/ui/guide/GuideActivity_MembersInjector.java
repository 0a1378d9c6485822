/*
 * Assigns GuideActivity's presenter field from a Provider of GuidePresenter. Each injectMembers
 * call asks the provider again, so whether instances are shared depends on how that provider is
 * scoped.
 */
package com.obmelor.juwan.ui.guide;

import com.obmelor.juwan.ui.guide.presenter.GuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  public final Provider<GuidePresenter> presenterProvider;

  public GuideActivity_MembersInjector(Provider<GuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GuideActivity> create(
      Provider<GuidePresenter> presenterProvider) {
    return new GuideActivity_MembersInjector(presenterProvider);
  }
}
