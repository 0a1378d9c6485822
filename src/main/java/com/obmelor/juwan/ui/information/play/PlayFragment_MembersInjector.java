/*
 * Injects PlayFragment's presenter by delegating to the base fragment's injector with a
 * PlayPresenter provider. A null fragment is rejected before anything is set.
 */
package com.obmelor.juwan.ui.information.play;

import com.obmelor.juwan.base.BaseLazyMvpFragment_MembersInjector;
import com.obmelor.juwan.ui.information.play.presenter.PlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayFragment_MembersInjector implements MembersInjector<PlayFragment> {
  public final Provider<PlayPresenter> presenterProvider;

  public PlayFragment_MembersInjector(Provider<PlayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * The static factory only wraps the provider; no presenter is created until injectMembers runs.
   */
  public static MembersInjector<PlayFragment> create(Provider<PlayPresenter> presenterProvider) {
    return new PlayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider's scope decides whether fragments
    // share a presenter.
    BaseLazyMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
