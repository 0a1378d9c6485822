/*
 * Fills MyVideoActivity's presenter field from a Dagger Provider, using a new get() result each
 * time injectMembers runs.
 */
package com.obmelor.juwan.ui.myvideo;

import com.obmelor.juwan.ui.myvideo.presenter.MyVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVideoActivity_MembersInjector
    implements MembersInjector<MyVideoActivity> {
  public final Provider<MyVideoPresenter> presenterProvider;

  public MyVideoActivity_MembersInjector(Provider<MyVideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyVideoActivity> create(
      Provider<MyVideoPresenter> presenterProvider) {
    return new MyVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyVideoActivity instance) {
    // A null activity throws before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether the presenter is new or shared is decided by the provider's binding, not here.
    instance.presenter = presenterProvider.get();
  }
}
