package com.obmelor.juwan.ui.publishman;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Presenter side of the publish page contract; it declares nothing beyond BasePresenter.
 */
public interface PublishManContrast$Presenter extends BasePresenter {
    //业务逻辑

}
