package com.obmelor.juwan.ui.forgetpwdwithoutphone.contract;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Marker interface for the presenter side of the forgot-password screen; it adds nothing to
 * BasePresenter.
 */
public interface ForgetPwdWithoutPhoneContract$Presenter<View> extends BasePresenter {

}
