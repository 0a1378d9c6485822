/*
 * Builds SignMessagePresenter instances. Each get() creates a new presenter and runs the stored
 * MembersInjector on it, so every instance comes back with apiService already set; create is a
 * static shortcut to the constructor.
 */
package com.obmelor.juwan.ui.notice.play_message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignMessagePresenter_Factory implements Factory<SignMessagePresenter> {
    public final MembersInjector<SignMessagePresenter> membersInjector;

    public SignMessagePresenter_Factory(MembersInjector<SignMessagePresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public SignMessagePresenter get() {
      return MembersInjectors.injectMembers(membersInjector, new SignMessagePresenter());
    }

    public static Factory<SignMessagePresenter> create(MembersInjector<SignMessagePresenter> membersInjector) {
        return new SignMessagePresenter_Factory(membersInjector);
    }
}
