/*
 * Injects SignMessageFragment's presenter. The fragment's presenter field comes from its base
 * class, so the actual assignment is delegated to BaseMvpFragment_MembersInjector with this
 * class's SignMessagePresenter provider. Used by the fragment component when SignMessageFragment
 * calls its inject method.
 */
package com.obmelor.juwan.ui.notice.play_message;

import com.obmelor.juwan.base.BaseMvpFragment_MembersInjector;
import com.obmelor.juwan.ui.notice.play_message.presenter.SignMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignMessageFragment_MembersInjector implements MembersInjector<SignMessageFragment> {
  public final Provider<SignMessagePresenter> presenterProvider;

  public SignMessageFragment_MembersInjector(Provider<SignMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignMessageFragment> create(Provider<SignMessagePresenter> presenterProvider) {
    return new SignMessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignMessageFragment instance) {
    // A null fragment is rejected with a clear message before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a resolved presenter, leaving to the base injector
    // when get() is called.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
