package com.obmelor.juwan.ui.forgetpwd.contract;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Presenter side of the forgot-password contract; adds nothing beyond BasePresenter.
 */
public interface ForgetPasswordContract$Presenter<View> extends BasePresenter {

}
