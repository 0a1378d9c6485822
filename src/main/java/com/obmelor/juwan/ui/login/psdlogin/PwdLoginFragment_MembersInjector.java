/*
 * Injects PwdLoginFragment by passing the stored PwdLoginPresenter provider to
 * BaseMvpFragment_MembersInjector.injectPresenter, so the presenter is the only dependency it
 * supplies. A null target is rejected with a NullPointerException before anything is injected.
 */
package com.obmelor.juwan.ui.login.psdlogin;

import com.obmelor.juwan.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdLoginFragment_MembersInjector implements MembersInjector<PwdLoginFragment> {
    public final Provider<PwdLoginPresenter> presenterProvider;

    public PwdLoginFragment_MembersInjector(Provider<PwdLoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PwdLoginFragment> create(Provider<PwdLoginPresenter> presenterProvider) {
        return new PwdLoginFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PwdLoginFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

}
