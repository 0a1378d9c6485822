/*
 * Groups the publish page's View and Presenter. Each inherits solely from the shared BaseView and
 * BasePresenter bases.
 */
package com.obmelor.juwan.ui.publishwoman;

import com.obmelor.juwan.base.BasePresenter;
import com.obmelor.juwan.base.BaseView;

public interface PublishWomanContract {

    /**
     * Publish view contract; declares nothing beyond BaseView.
     */
    interface View extends BaseView {

    }

    /**
     * Publish presenter contract; declares nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }
}
