/*
 * Assigns PublishManActivity.presenter from a provider. The activity component's inject call in
 * initListener is what reaches it.
 */
package com.obmelor.juwan.ui.publishman;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishManActivity_MembersInjector
    implements MembersInjector<PublishManActivity> {
  public final Provider<PublishManPresenter> presenterProvider;

  public PublishManActivity_MembersInjector(Provider<PublishManPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishManActivity> create(
      Provider<PublishManPresenter> presenterProvider) {
    return new PublishManActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishManActivity instance) {
    // A null activity fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever the provider returns at injection time; the activity keeps that presenter for
    // its lifetime.
    instance.presenter = presenterProvider.get();
  }
}
