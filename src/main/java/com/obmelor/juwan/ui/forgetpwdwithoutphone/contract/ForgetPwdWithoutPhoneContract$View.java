package com.obmelor.juwan.ui.forgetpwdwithoutphone.contract;

import com.obmelor.juwan.base.BaseView;

/**
 * Marker interface for the forgot-password view; it adds nothing to BaseView.
 */
public interface ForgetPwdWithoutPhoneContract$View extends BaseView {

}
