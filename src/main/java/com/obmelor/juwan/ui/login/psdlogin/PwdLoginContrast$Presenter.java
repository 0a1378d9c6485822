package com.obmelor.juwan.ui.login.psdlogin;

import com.obmelor.juwan.base.BasePresenter;

public interface PwdLoginContrast$Presenter extends BasePresenter {

}
