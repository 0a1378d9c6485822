/*
 * Sets UploadActivity.presenter from a Provider of UploadPresenter. The Provider decides whether
 * each injection gets a fresh presenter or a shared one.
 */
package com.obmelor.juwan.ui.upload;

import com.obmelor.juwan.ui.upload.presenter.UploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadActivity_MembersInjector implements MembersInjector<UploadActivity> {
  public final Provider<UploadPresenter> presenterProvider;

  public UploadActivity_MembersInjector(Provider<UploadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadActivity> create(
      Provider<UploadPresenter> presenterProvider) {
    return new UploadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this line runs, presenter is null, and onActivityResult depends on it being set.
    instance.presenter = presenterProvider.get();
  }
}
