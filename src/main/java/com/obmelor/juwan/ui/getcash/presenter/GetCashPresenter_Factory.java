/*
 * Supplies GetCashPresenter instances. get() constructs a new presenter and passes it through the
 * stored members injector before returning it. createFactory wraps a given injector in such a
 * factory.
 */
package com.obmelor.juwan.ui.getcash.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetCashPresenter_Factory implements Factory<GetCashPresenter> {
    public final MembersInjector<GetCashPresenter> membersInjector;

    public GetCashPresenter_Factory(MembersInjector<GetCashPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public GetCashPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new GetCashPresenter());
    }

    public static Factory<GetCashPresenter> createFactory(MembersInjector<GetCashPresenter> membersInjector) {
        return new GetCashPresenter_Factory(membersInjector);
    }
}
