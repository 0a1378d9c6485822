package com.obmelor.juwan.ui.bindingphone;

import com.obmelor.juwan.base.BasePresenter;

public interface BindingPhoneContrast$Presenter extends BasePresenter {}
