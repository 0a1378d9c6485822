/*
 * Fills UploadPresenter.apiService from a Provider. Each injectMembers call asks the provider
 * again, and a null instance fails at once with NullPointerException.
 */
package com.obmelor.juwan.ui.upload.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPresenter_MembersInjector implements MembersInjector<UploadPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public UploadPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UploadPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new UploadPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UploadPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Without this assignment, uploadMedias would dereference a null apiService.
    instance.apiService = apiServiceProvider.get();
  }
}
