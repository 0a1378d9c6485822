package com.obmelor.juwan.ui.nearby;

import com.obmelor.juwan.base.BasePresenter;
import com.obmelor.juwan.base.BaseView;

public interface NearByContract {
    /**
     * Marker contract for the nearby screen that adds nothing to BaseView.
     */
    interface View extends BaseView {}

    /**
     * Marker contract for the nearby screen that adds nothing to BasePresenter.
     */
    interface Presenter extends BasePresenter {}
}
