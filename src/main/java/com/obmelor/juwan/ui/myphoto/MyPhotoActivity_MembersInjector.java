package com.obmelor.juwan.ui.myphoto;

import com.obmelor.juwan.ui.myphoto.presenter.MyPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPhotoActivity_MembersInjector implements MembersInjector<MyPhotoActivity> {
  public final Provider<MyPhotoPresenter> presenterProvider;

  public MyPhotoActivity_MembersInjector(Provider<MyPhotoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyPhotoActivity> create(
      Provider<MyPhotoPresenter> presenterProvider) {
    return new MyPhotoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyPhotoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
