/*
 * Builds PhoneLoginPresenter instances for dependency injection: each get call constructs a new
 * presenter and hands it to the stored members injector, which fills its @Inject fields before it
 * is returned.
 */
package com.obmelor.juwan.ui.login.phonelogin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhoneLoginPresenter_Factory implements Factory<PhoneLoginPresenter> {

    public final MembersInjector<PhoneLoginPresenter> membersInjector;

    public PhoneLoginPresenter_Factory(MembersInjector<PhoneLoginPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public PhoneLoginPresenter get() {
        // A fresh presenter is made on every call; no instance is cached here.
        return MembersInjectors.injectMembers(membersInjector, new PhoneLoginPresenter());
    }

    public static Factory<PhoneLoginPresenter> create(MembersInjector<PhoneLoginPresenter> membersInjector) {
        return new PhoneLoginPresenter_Factory(membersInjector);
    }
}
