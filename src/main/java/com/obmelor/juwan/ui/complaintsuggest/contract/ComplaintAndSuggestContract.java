/*
 * Groups two empty marker interfaces for the complaint-and-suggestion screen;
 * ComplaintAndSuggestActivity implements View.
 */
package com.obmelor.juwan.ui.complaintsuggest.contract;

public interface ComplaintAndSuggestContract {
    /**
     * Declares no methods; it marks the view side of this contract.
     */
    interface View {
    }

    /**
     * Declares no methods; ComplaintAndSuggestPresenter implements it as the presenter contract type.
     */
    interface Presenter {
    }
}
