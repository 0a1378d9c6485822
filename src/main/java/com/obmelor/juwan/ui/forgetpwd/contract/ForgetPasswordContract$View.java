package com.obmelor.juwan.ui.forgetpwd.contract;

import com.obmelor.juwan.base.BaseView;

/**
 * View side of the forgot-password contract; adds nothing beyond BaseView.
 */
public interface ForgetPasswordContract$View extends BaseView {
}
