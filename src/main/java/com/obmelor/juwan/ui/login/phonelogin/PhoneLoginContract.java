/*
 * Holds one Presenter type, which only extends BasePresenter.
 */
package com.obmelor.juwan.ui.login.phonelogin;

import com.obmelor.juwan.base.BasePresenter;

public interface PhoneLoginContract {

    interface Presenter extends BasePresenter {

    }
}
