/*
 * Creates BindingPhonePresenter instances for Dagger: each get call builds a new presenter with
 * its no-argument constructor and runs the stored MembersInjector on it, so apiService is set
 * before the presenter is returned.
 */
package com.obmelor.juwan.ui.bindingphone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindingPhonePresenter_Factory implements Factory<BindingPhonePresenter> {
  public final MembersInjector<BindingPhonePresenter> membersInjector;

  public BindingPhonePresenter_Factory(MembersInjector<BindingPhonePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public BindingPhonePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new BindingPhonePresenter());
  }

  public static Factory<BindingPhonePresenter> create(
      MembersInjector<BindingPhonePresenter> membersInjector) {
    return new BindingPhonePresenter_Factory(membersInjector);
  }
}
