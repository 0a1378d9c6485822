/*
 * Sets InformationPresenter's apiService from a Provider; InformationPresenter_Factory runs it on
 * each presenter it builds, and a null presenter throws NullPointerException.
 */
package com.obmelor.juwan.ui.information;

import com.obmelor.juwan.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationPresenter_MembersInjector implements MembersInjector<InformationPresenter> {
    public final Provider<ApiService> apiServiceProvider;
    
    public InformationPresenter_MembersInjector(Provider<ApiService> provider) { this.apiServiceProvider = provider; }
    
    @Override
    public void injectMembers(InformationPresenter informationPresenter) {
        if (informationPresenter != null) {
            // Every network method in the presenter dereferences apiService, so this must run
            // before onViewReady, loadUserInfo, invite or selectGame.
            informationPresenter.apiService = this.apiServiceProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
    
    public static MembersInjector<InformationPresenter> create(Provider<ApiService> provider) {
        return new InformationPresenter_MembersInjector(provider);
    }
}
