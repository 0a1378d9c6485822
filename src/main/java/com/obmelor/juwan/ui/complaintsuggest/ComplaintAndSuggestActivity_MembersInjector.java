/*
 * Sets ComplaintAndSuggestActivity.presenter from the held Provider, which the activity's
 * initListener triggers through the activity component. Each injectMembers call takes a new value
 * from the provider, so injecting twice can replace the presenter.
 */
package com.obmelor.juwan.ui.complaintsuggest;

import com.obmelor.juwan.ui.complaintsuggest.presenter.ComplaintAndSuggestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintAndSuggestActivity_MembersInjector implements MembersInjector<ComplaintAndSuggestActivity> {
  public final Provider<ComplaintAndSuggestPresenter> presenterProvider;

  public ComplaintAndSuggestActivity_MembersInjector(Provider<ComplaintAndSuggestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ComplaintAndSuggestActivity instance) {
    // A null activity throws here, and the provider is never asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ComplaintAndSuggestActivity> create(Provider<ComplaintAndSuggestPresenter> presenterProvider) {
    return new ComplaintAndSuggestActivity_MembersInjector(presenterProvider);
  }
}
