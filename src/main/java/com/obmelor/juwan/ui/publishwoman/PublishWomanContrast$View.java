package com.obmelor.juwan.ui.publishwoman;

import com.obmelor.juwan.base.BaseView;

/**
 * Publish view contract; declares nothing beyond BaseView.
 */
public interface PublishWomanContrast$View extends BaseView {

}
