/*
 * Sets VisitorActivity's presenter field from a provider. Each injectMembers call stores whatever
 * the provider's get returns, and a null activity is rejected with a NullPointerException before
 * the provider is touched.
 */
package com.obmelor.juwan.ui.visitor;

import com.obmelor.juwan.ui.visitor.presenter.VisitorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorActivity_MembersInjector implements MembersInjector<VisitorActivity> {
  public final Provider<VisitorPresenter> presenterProvider;

  public VisitorActivity_MembersInjector(Provider<VisitorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VisitorActivity> create(
      Provider<VisitorPresenter> presenterProvider) {
    return new VisitorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VisitorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
