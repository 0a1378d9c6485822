/*
 * Dagger MembersInjector for NearByFragment that supplies its presenter from a Provider of
 * NearByPresenter.
 */
package com.obmelor.juwan.ui.nearby;

import com.obmelor.juwan.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearByFragment_MembersInjector implements MembersInjector<NearByFragment> {
  public final Provider<NearByPresenter> presenterProvider;

  public NearByFragment_MembersInjector(Provider<NearByPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NearByFragment> create(
      Provider<NearByPresenter> presenterProvider) {
    return new NearByFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NearByFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through BaseMvpFragment_MembersInjector.injectPresenter with the
    // provider passed on as is, not by a field write in this class.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
