/*
 * Groups the View and Presenter types for the publish page. Each only inherits from the shared
 * BaseView and BasePresenter.
 */
package com.obmelor.juwan.ui.publishman;

import com.obmelor.juwan.base.BasePresenter;
import com.obmelor.juwan.base.BaseView;

/**
 * Implementers take on exactly the obligations of BaseView and BasePresenter, nothing more.
 */
public interface PublishManContract {

    /**
     * View side of the publish page contract; it declares nothing beyond BaseView.
     */
    interface View extends BaseView {
        //渲染

    }

    /**
     * Presenter side of the publish page contract; it declares nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {
        //业务逻辑

    }
}
