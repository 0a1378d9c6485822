/*
 * Fills MessagePresenter's apiService from a Provider. injectMembers asks the provider again on
 * each call, and it rejects a null instance with NullPointerException before touching any field.
 */
package com.obmelor.juwan.ui.message.message.presenter;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public MessagePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share one ApiService depends on the provider's scope.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MessagePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MessagePresenter_MembersInjector(apiServiceProvider);
  }
}
