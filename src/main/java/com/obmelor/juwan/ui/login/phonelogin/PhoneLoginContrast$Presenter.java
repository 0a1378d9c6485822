package com.obmelor.juwan.ui.login.phonelogin;

import com.obmelor.juwan.base.BasePresenter;

public interface PhoneLoginContrast$Presenter extends BasePresenter {

}
