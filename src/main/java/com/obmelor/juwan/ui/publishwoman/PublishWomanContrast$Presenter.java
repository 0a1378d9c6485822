package com.obmelor.juwan.ui.publishwoman;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Publish presenter contract; declares nothing beyond BasePresenter.
 */
public interface PublishWomanContrast$Presenter extends BasePresenter {
}
