/*
 * Groups the View and Presenter types of the information screen under one outer name. Any method
 * either type requires comes from BaseView or BasePresenter.
 */
package com.obmelor.juwan.ui.information;

import com.obmelor.juwan.base.BasePresenter;
import com.obmelor.juwan.base.BaseView;

public interface InformationContract {

    /**
     * View side of the information screen; adds nothing beyond BaseView.
     */
    interface View extends BaseView {


    }

    /**
     * Presenter side of the information screen; adds nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {


    }
}
