/*
 * Supplies ForgetPwdWithoutPhoneActivity with its presenter: create wraps a presenter provider,
 * and injectMembers throws NullPointerException for a null activity. Otherwise it assigns
 * presenter from that provider. The provider is asked on every injection, so whether a new
 * presenter results each time depends on how it is bound.
 */
package com.obmelor.juwan.ui.forgetpwdwithoutphone;

import com.obmelor.juwan.ui.forgetpwdwithoutphone.presenter.ForgetPwdWithoutPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdWithoutPhoneActivity_MembersInjector
    implements MembersInjector<ForgetPwdWithoutPhoneActivity> {
  public final Provider<ForgetPwdWithoutPhonePresenter> presenterProvider;

  public ForgetPwdWithoutPhoneActivity_MembersInjector(
      Provider<ForgetPwdWithoutPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdWithoutPhoneActivity> create(
      Provider<ForgetPwdWithoutPhonePresenter> presenterProvider) {
    return new ForgetPwdWithoutPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdWithoutPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only this field is set. Anything else the activity needs, such as its views, comes from the
    // view binding.
    instance.presenter = presenterProvider.get();
  }
}
