package com.obmelor.juwan.ui.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  public final Provider<NoticePresenter> presenterProvider;

  public NoticeActivity_MembersInjector(Provider<NoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeActivity> create(Provider<NoticePresenter> presenterProvider) {
    return new NoticeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
