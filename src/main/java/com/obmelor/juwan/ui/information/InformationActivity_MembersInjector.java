/*
 * Supplies InformationActivity's presenter field from a Provider, taking one get() per
 * injectMembers call; a null activity throws NullPointerException.
 */
package com.obmelor.juwan.ui.information;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationActivity_MembersInjector implements MembersInjector<InformationActivity> {
    public final Provider<InformationPresenter> presenterProvider;
    
    public InformationActivity_MembersInjector(Provider<InformationPresenter> provider) { this.presenterProvider = provider; }
    
    @Override
    public void injectMembers(InformationActivity informationActivity) {
        if (informationActivity != null) {
            // Whether each get() yields a new or shared presenter depends on the provider it was
            // created with.
            informationActivity.presenter = this.presenterProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
    
    public static MembersInjector<InformationActivity> create(Provider<InformationPresenter> provider) {
        return new InformationActivity_MembersInjector(provider);
    }
}
