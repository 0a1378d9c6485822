/*
 * Builds a new SearchGamePresenter on each get() call and runs its members injector, so apiService
 * is set before the presenter is returned.
 */
package com.obmelor.juwan.ui.searchgame;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchGamePresenter_Factory implements Factory<SearchGamePresenter> {
  public final MembersInjector<SearchGamePresenter> membersInjector;

  public SearchGamePresenter_Factory(MembersInjector<SearchGamePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchGamePresenter get() {
    SearchGamePresenter presenter = new SearchGamePresenter();
    // Injection happens after construction because apiService is a field, not a constructor
    // argument.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<SearchGamePresenter> create(
      MembersInjector<SearchGamePresenter> membersInjector) {
    return new SearchGamePresenter_Factory(membersInjector);
  }
}
