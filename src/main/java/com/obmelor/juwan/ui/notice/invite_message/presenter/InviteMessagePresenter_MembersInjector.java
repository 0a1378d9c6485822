/*
 * Fills the injected fields of an existing InviteMessagePresenter. The only field it sets is
 * apiService, taken from the ApiService provider each time injectMembers runs.
 */
package com.obmelor.juwan.ui.notice.invite_message.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMessagePresenter_MembersInjector implements MembersInjector<InviteMessagePresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public InviteMessagePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<InviteMessagePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new InviteMessagePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(InviteMessagePresenter instance) {
    // Rejects a null target up front with a descriptive exception instead of failing on the field
    // write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so whether presenters share one ApiService depends on
    // how that provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }
}
