/*
 * Assigns ImproveActivity's presenter field from a Provider of ImprovePresenter each time
 * injectMembers runs; the activity is created elsewhere, so this only fills the field.
 */
package com.obmelor.juwan.ui.improve;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImproveActivity_MembersInjector implements MembersInjector<ImproveActivity> {
  public final Provider<ImprovePresenter> presenterProvider;

  public ImproveActivity_MembersInjector(Provider<ImprovePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImproveActivity instance) {
    // A null activity is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ImproveActivity> create(
      Provider<ImprovePresenter> presenterProvider) {
    return new ImproveActivity_MembersInjector(presenterProvider);
  }
}
