package com.obmelor.juwan.ui.notice;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticePresenter_MembersInjector implements MembersInjector<NoticePresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public NoticePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NoticePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new NoticePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(NoticePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
