package com.obmelor.juwan.ui.publishman;

import com.obmelor.juwan.base.BaseView;

/**
 * View side of the publish page contract; it declares nothing beyond BaseView.
 */
public interface PublishManContrast$View extends BaseView {
    //渲染

}
