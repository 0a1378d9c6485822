package com.obmelor.juwan.ui.complaintsuggest.contract;

/**
 * Declares no methods; it marks the view side of this contract.
 */
public interface ComplaintAndSuggestContract$View {
}
