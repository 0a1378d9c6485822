package com.obmelor.juwan.ui;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Presenter side of the main screen contract. It adds nothing to BasePresenter.
 */
public interface MainContract$Presenter extends BasePresenter {
}
