/*
 * Supplies MessageFragment's presenter from a Provider. It hands the assignment to
 * BaseMvpFragment_MembersInjector.injectPresenter, so the base class's presenter field is set the
 * same way as for other fragments. A null fragment is rejected with NullPointerException.
 */
package com.obmelor.juwan.ui.message.message;

import com.obmelor.juwan.base.BaseMvpFragment_MembersInjector;
import com.obmelor.juwan.ui.message.message.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  public final Provider<MessagePresenter> presenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a presenter, so injectPresenter decides when get
    // is called.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(presenterProvider);
  }
}
