package com.obmelor.juwan.ui.myphoto.contract;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Presenter side of the photo screen contract; adds nothing beyond BasePresenter.
 */
public interface MyPhotoContract$Presenter extends BasePresenter {
}
