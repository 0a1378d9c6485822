/*
 * Declares the view and presenter types for the forgot-password screen without a phone. In
 * Presenter, the type parameter named View hides the nested View interface.
 */
package com.obmelor.juwan.ui.forgetpwdwithoutphone.contract;

import com.obmelor.juwan.base.BasePresenter;
import com.obmelor.juwan.base.BaseView;

public interface ForgetPwdWithoutPhoneContract {

    /**
     * Marker interface for the forgot-password view; it adds nothing to BaseView.
     */
    interface View extends BaseView {

    }

    /**
     * Marker interface for the presenter side of the forgot-password screen; it adds nothing to
     * BasePresenter.
     */
    interface Presenter<View> extends BasePresenter {

    }
}
