/*
 * Builds MyPhotoPresenter instances for Dagger. get creates a new presenter with the no-argument
 * constructor and runs it through the stored MembersInjector, so each call returns a fresh
 * presenter with apiService filled in.
 */
package com.obmelor.juwan.ui.myphoto.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyPhotoPresenter_Factory implements Factory<MyPhotoPresenter> {
    public final MembersInjector<MyPhotoPresenter> membersInjector;

    public MyPhotoPresenter_Factory(MembersInjector<MyPhotoPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public MyPhotoPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MyPhotoPresenter());
    }

    public static Factory<MyPhotoPresenter> create(MembersInjector<MyPhotoPresenter> membersInjector) {
        return new MyPhotoPresenter_Factory(membersInjector);
    }
}
