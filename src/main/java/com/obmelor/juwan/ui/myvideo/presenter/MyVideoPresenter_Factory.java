/*
 * Builds MyVideoPresenter instances for Dagger. get creates a new presenter with the no-argument
 * constructor and passes it through the members injector, which fills apiService before the
 * presenter is returned.
 */
package com.obmelor.juwan.ui.myvideo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyVideoPresenter_Factory implements Factory<MyVideoPresenter> {
    public final MembersInjector<MyVideoPresenter> membersInjector;

    public MyVideoPresenter_Factory(MembersInjector<MyVideoPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public MyVideoPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new MyVideoPresenter());
    }

    public static Factory<MyVideoPresenter> create(MembersInjector<MyVideoPresenter> membersInjector) {
        return new MyVideoPresenter_Factory(membersInjector);
    }
}
