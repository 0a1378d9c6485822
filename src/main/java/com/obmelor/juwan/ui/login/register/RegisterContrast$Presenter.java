package com.obmelor.juwan.ui.login.register;

import com.obmelor.juwan.base.BasePresenter;

public interface RegisterContrast$Presenter extends BasePresenter {
}
