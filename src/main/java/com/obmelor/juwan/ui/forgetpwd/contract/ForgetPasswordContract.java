/*
 * Pairs the view and presenter types of the forgot-password screen. Inside Presenter, the type
 * parameter is named View, so that name means the parameter there and not the nested interface.
 */
package com.obmelor.juwan.ui.forgetpwd.contract;

import com.obmelor.juwan.base.BasePresenter;
import com.obmelor.juwan.base.BaseView;

public interface ForgetPasswordContract {

    /**
     * View side of the forgot-password contract; adds nothing beyond BaseView.
     */
    interface View extends BaseView {
    }

    /**
     * Presenter side of the forgot-password contract; adds nothing beyond BasePresenter.
     */
    interface Presenter<View> extends BasePresenter {

    }
}
