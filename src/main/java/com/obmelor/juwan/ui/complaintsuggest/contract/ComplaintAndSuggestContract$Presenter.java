package com.obmelor.juwan.ui.complaintsuggest.contract;

/**
 * Declares no methods; ComplaintAndSuggestPresenter implements it as the presenter contract type.
 */
public interface ComplaintAndSuggestContract$Presenter {
}
