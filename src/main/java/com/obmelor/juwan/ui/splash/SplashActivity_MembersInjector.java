/*
 * Sets SplashActivity's presenter field from a SplashPresenter provider. The activity component
 * uses it when SplashActivity injects itself.
 */
package com.obmelor.juwan.ui.splash;

import com.obmelor.juwan.ui.splash.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is refused with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Resolves the provider on every call and writes the result straight into the public presenter
    // field.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }
}
