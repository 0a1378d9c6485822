/*
 * Holds one Presenter type for password login, which adds nothing to BasePresenter.
 */
package com.obmelor.juwan.ui.login.psdlogin;

import com.obmelor.juwan.base.BasePresenter;

public interface PwdLoginContract {

    interface Presenter extends BasePresenter {

    }
}
