package com.obmelor.juwan.ui.notice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  public final MembersInjector<NoticePresenter> membersInjector;

  public NoticePresenter_Factory(MembersInjector<NoticePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NoticePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new NoticePresenter());
  }

  public static Factory<NoticePresenter> create(MembersInjector<NoticePresenter> membersInjector) {
    return new NoticePresenter_Factory(membersInjector);
  }
}
