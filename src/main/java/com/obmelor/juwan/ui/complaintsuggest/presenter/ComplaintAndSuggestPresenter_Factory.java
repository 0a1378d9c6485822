/*
 * Creates ComplaintAndSuggestPresenter instances for Dagger. Each get() builds a new presenter
 * with its no-argument constructor, then runs the stored members injector on it before returning
 * it.
 */
package com.obmelor.juwan.ui.complaintsuggest.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ComplaintAndSuggestPresenter_Factory implements Factory<ComplaintAndSuggestPresenter> {
    /**
     * Applied to every presenter that get() creates.
     */
    public final MembersInjector<ComplaintAndSuggestPresenter> complaintAndSuggestPresenterMembersInjector;


    public ComplaintAndSuggestPresenter_Factory(MembersInjector<ComplaintAndSuggestPresenter> complaintAndSuggestPresenterMembersInjector){
        this.complaintAndSuggestPresenterMembersInjector=complaintAndSuggestPresenterMembersInjector;
    }

    public static Factory<ComplaintAndSuggestPresenter> create(MembersInjector<ComplaintAndSuggestPresenter> complaintAndSuggestPresenterMembersInjector){
        return new ComplaintAndSuggestPresenter_Factory(complaintAndSuggestPresenterMembersInjector);
    }

    @Override
    public ComplaintAndSuggestPresenter get() {
        // A fresh presenter is built on every call, and MembersInjectors.injectMembers runs the
        // injector on it and returns that same instance.
        return MembersInjectors.injectMembers(complaintAndSuggestPresenterMembersInjector,new ComplaintAndSuggestPresenter());
    }
}
