/*
 * Injects PhoneLoginFragment by passing the fragment and the held presenter provider to
 * BaseMvpFragment_MembersInjector.injectPresenter. PhoneLoginFragment.initListener reaches this
 * through the fragment component's injectPhoneLoginFragment.
 */
package com.obmelor.juwan.ui.login.phonelogin;

import com.obmelor.juwan.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginFragment_MembersInjector implements MembersInjector<PhoneLoginFragment> {
    public final Provider<PhoneLoginPresenter> presenterProvider;

    public PhoneLoginFragment_MembersInjector(Provider<PhoneLoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhoneLoginFragment> create(Provider<PhoneLoginPresenter> presenterProvider) {
        return new PhoneLoginFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhoneLoginFragment instance) {
        // A null fragment throws before anything is delegated.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

}
