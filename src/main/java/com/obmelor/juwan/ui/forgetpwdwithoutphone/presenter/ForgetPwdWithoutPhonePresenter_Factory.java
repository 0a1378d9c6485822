/*
 * Supplies ForgetPwdWithoutPhonePresenter instances to Dagger. get() builds a new presenter with
 * the no-argument constructor and runs the stored members injector on it, so each call returns a
 * fresh presenter with apiService already set.
 */
package com.obmelor.juwan.ui.forgetpwdwithoutphone.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForgetPwdWithoutPhonePresenter_Factory implements Factory<ForgetPwdWithoutPhonePresenter> {
    public final MembersInjector<ForgetPwdWithoutPhonePresenter> membersInjector;

    public ForgetPwdWithoutPhonePresenter_Factory(MembersInjector<ForgetPwdWithoutPhonePresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ForgetPwdWithoutPhonePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ForgetPwdWithoutPhonePresenter());
    }

    public static Factory<ForgetPwdWithoutPhonePresenter> createFactory(MembersInjector<ForgetPwdWithoutPhonePresenter> membersInjector) {
        return new ForgetPwdWithoutPhonePresenter_Factory(membersInjector);
    }
}
