/*
 * Fills MyPlayActivity's presenter field from a Dagger Provider, taking a new get() result on each
 * injectMembers call.
 */
package com.obmelor.juwan.ui.myplay;

import com.obmelor.juwan.ui.myplay.presenter.MyPlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPlayActivity_MembersInjector
    implements MembersInjector<MyPlayActivity> {
  public final Provider<MyPlayPresenter> presenterProvider;

  public MyPlayActivity_MembersInjector(Provider<MyPlayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyPlayActivity> create(
      Provider<MyPlayPresenter> presenterProvider) {
    return new MyPlayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyPlayActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or a shared presenter depends on the provider's binding, not on this
    // class.
    instance.presenter = presenterProvider.get();
  }
}
