/*
 * Creates an UploadPresenter with its no-argument constructor, then applies the supplied
 * MembersInjector so that apiService is set before get returns the instance.
 */
package com.obmelor.juwan.ui.upload.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadPresenter_Factory implements Factory<UploadPresenter> {
  public final MembersInjector<UploadPresenter> membersInjector;

  public UploadPresenter_Factory(MembersInjector<UploadPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public UploadPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new UploadPresenter());
  }

  public static Factory<UploadPresenter> create(MembersInjector<UploadPresenter> membersInjector) {
    return new UploadPresenter_Factory(membersInjector);
  }
}
