/*
 * Dagger members injector that fills PublishWomanActivity's public presenter field from the
 * Provider passed in at construction.
 */
package com.obmelor.juwan.ui.publishwoman;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishWomanActivity_MembersInjector implements MembersInjector<PublishWomanActivity> {
  public final Provider<PublishWomanPresenter> presenterProvider;

  public PublishWomanActivity_MembersInjector(Provider<PublishWomanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishWomanActivity> create(Provider<PublishWomanPresenter> presenterProvider) {
    return new PublishWomanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishWomanActivity instance) {
    // The null check throws before any field is touched, so a null instance never reaches the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on every injection, so whether activities share one presenter
    // depends on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
