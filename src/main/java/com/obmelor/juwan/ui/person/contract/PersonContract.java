/*
 * Groups the person screen's contract. Its Presenter inherits all of its methods from
 * BasePresenter.
 */
package com.obmelor.juwan.ui.person.contract;

import com.obmelor.juwan.base.BasePresenter;

public interface PersonContract {

    /**
     * View side of the person screen contract; it declares no methods of its own.
     */
    interface View {}

    /**
     * Presenter side of the person screen contract; adds nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {}
}
