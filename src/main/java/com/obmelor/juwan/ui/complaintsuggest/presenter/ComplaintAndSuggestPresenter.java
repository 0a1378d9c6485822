/*
 * A presenter for the complaint-and-suggestion screen, typed to ComplaintAndSuggestActivity. Both
 * of its lifecycle callbacks have empty bodies, so it holds no state and does no work.
 */
package com.obmelor.juwan.ui.complaintsuggest.presenter;

import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.ui.complaintsuggest.ComplaintAndSuggestActivity;
import com.obmelor.juwan.ui.complaintsuggest.contract.ComplaintAndSuggestContract;

public class ComplaintAndSuggestPresenter extends BaseMvpPresenter<ComplaintAndSuggestActivity> implements ComplaintAndSuggestContract.Presenter {

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
