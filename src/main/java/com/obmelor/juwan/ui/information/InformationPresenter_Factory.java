/*
 * Builds each InformationPresenter with the no-argument constructor and runs the members injector
 * on it, so apiService is set before get() returns; every get() produces a new presenter.
 */
package com.obmelor.juwan.ui.information;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
    public final MembersInjector<InformationPresenter> membersInjector;
    
    public InformationPresenter_Factory(MembersInjector<InformationPresenter> membersInjector) { this.membersInjector = membersInjector; }
    
    @Override
    public InformationPresenter get() {
        // The injected instance itself is what get() hands back.
        return MembersInjectors.injectMembers(this.membersInjector, new InformationPresenter());
    }
    
    public static Factory<InformationPresenter> create(MembersInjector<InformationPresenter> membersInjector) {
        return new InformationPresenter_Factory(membersInjector);
    }
}
