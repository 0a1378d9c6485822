/*
 * Declares View and Presenter types for registration; each only extends BaseView or BasePresenter.
 */
package com.obmelor.juwan.ui.login.register;

import com.obmelor.juwan.base.BasePresenter;
import com.obmelor.juwan.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
