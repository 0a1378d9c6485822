/*
 * Sets InviteActivity.presenter from the held provider when the activity component injects the
 * activity. Whether each call yields a new presenter depends on the provider.
 */
package com.obmelor.juwan.ui.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  public final Provider<InvitePresenter> presenterProvider;

  public InviteActivity_MembersInjector(Provider<InvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteActivity> create(Provider<InvitePresenter> presenterProvider) {
    return new InviteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A null activity is rejected before anything is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
