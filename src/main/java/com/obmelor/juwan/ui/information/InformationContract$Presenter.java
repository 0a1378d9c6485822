package com.obmelor.juwan.ui.information;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Presenter side of the information screen; adds nothing beyond BasePresenter.
 */
public interface InformationContract$Presenter extends BasePresenter {


}
