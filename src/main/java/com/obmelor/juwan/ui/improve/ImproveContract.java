/*
 * Holds an empty View and a Presenter that only extends BasePresenter.
 */
package com.obmelor.juwan.ui.improve;

import com.obmelor.juwan.base.BasePresenter;

public interface ImproveContract {

    interface View {
    }

    interface Presenter extends BasePresenter {
    }
}
