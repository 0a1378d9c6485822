/*
 * Dagger members injector that fills BaseLazyMvpFragment.presenter from a Provider. injectMembers
 * delegates to injectPresenter, which is public and static, so it can be called without an
 * injector instance.
 */
package com.obmelor.juwan.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLazyMvpFragment_MembersInjector<T extends BaseMvpPresenter> implements MembersInjector<BaseLazyMvpFragment<T>> {

  public final Provider<T> presenterProvider;

  public BaseLazyMvpFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseLazyMvpFragment<T> instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static <T extends BaseMvpPresenter> void injectPresenter(BaseLazyMvpFragment<T> instance, Provider<T> presenter) {
    // Takes a new value from the provider on each call. This must run before onViewCreated, which
    // uses presenter.
    instance.presenter = presenter.get();
  }

}
