/*
 * Fills BindingPhoneActivity's presenter field from a stored Provider, asking it for a value on
 * each injectMembers call. Until injection runs the field stays null, so the click handlers set up
 * in initView depend on it having happened first.
 */
package com.obmelor.juwan.ui.bindingphone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPhoneActivity_MembersInjector implements MembersInjector<BindingPhoneActivity> {
  public final Provider<BindingPhonePresenter> presenterProvider;

  public BindingPhoneActivity_MembersInjector(Provider<BindingPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindingPhoneActivity> create(
      Provider<BindingPhonePresenter> presenterProvider) {
    return new BindingPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindingPhoneActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
