/*
 * Sets the presenter field of a SearchGameActivity from a provider, with one fresh get() per
 * injection.
 */
package com.obmelor.juwan.ui.searchgame;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGameActivity_MembersInjector implements MembersInjector<SearchGameActivity> {
  public final Provider<SearchGamePresenter> presenterProvider;

  public SearchGameActivity_MembersInjector(Provider<SearchGamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchGameActivity> create(
      Provider<SearchGamePresenter> presenterProvider) {
    return new SearchGameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchGameActivity instance) {
    // A null target fails with an explicit message before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the public mPresenter field directly, which is why that field cannot be private.
    instance.mPresenter = presenterProvider.get();
  }
}
