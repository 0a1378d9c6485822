package com.obmelor.juwan.ui.myphoto.contract;

import com.obmelor.juwan.base.BasePresenter;

public interface MyPhotoContract {
    /**
     * View side of the photo screen contract; it declares no methods.
     */
    interface View {
    }

    /**
     * Presenter side of the photo screen contract; adds nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }
}
