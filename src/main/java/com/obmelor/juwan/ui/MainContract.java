/*
 * Pairs the main screen's view and presenter types under one name, for the classes that implement
 * either side.
 */
package com.obmelor.juwan.ui;

import com.obmelor.juwan.base.BasePresenter;
import com.obmelor.juwan.base.BaseView;

public interface MainContract {
    /**
     * View side of the main screen contract. It adds nothing to BaseView.
     */
    interface View extends BaseView {
    }

    /**
     * Presenter side of the main screen contract. It adds nothing to BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }
}
