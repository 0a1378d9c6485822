/*
 * Fills ChangePwdActivity's presenter field from the held Provider whenever the activity component
 * injects the activity. The provider is asked once per injectMembers call, so each injection takes
 * whatever the provider returns at that moment.
 */
package com.obmelor.juwan.ui.changepwd;

import com.obmelor.juwan.ui.changepwd.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivity_MembersInjector implements MembersInjector<ChangePwdActivity> {
  public final Provider<ChangePwdPresenter> presenterProvider;

  public ChangePwdActivity_MembersInjector(Provider<ChangePwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(Provider<ChangePwdPresenter> presenterProvider) {
    return new ChangePwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    // A null activity fails fast with a NullPointerException, and the provider is never asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
