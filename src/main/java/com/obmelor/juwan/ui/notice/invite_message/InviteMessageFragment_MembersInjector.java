package com.obmelor.juwan.ui.notice.invite_message;

import com.obmelor.juwan.base.BaseMvpFragment_MembersInjector;
import com.obmelor.juwan.ui.notice.invite_message.presenter.InviteMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMessageFragment_MembersInjector implements MembersInjector<InviteMessageFragment> {
  public final Provider<InviteMessagePresenter> presenterProvider;

  public InviteMessageFragment_MembersInjector(Provider<InviteMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteMessageFragment> create(Provider<InviteMessagePresenter> presenterProvider) {
    return new InviteMessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
