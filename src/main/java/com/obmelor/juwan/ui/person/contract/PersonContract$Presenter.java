package com.obmelor.juwan.ui.person.contract;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Presenter side of the person screen contract; adds nothing beyond BasePresenter.
 */
public interface PersonContract$Presenter extends BasePresenter {}
