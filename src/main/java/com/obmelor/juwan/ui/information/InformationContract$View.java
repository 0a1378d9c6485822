package com.obmelor.juwan.ui.information;

import com.obmelor.juwan.base.BaseView;

/**
 * View side of the information screen; adds nothing beyond BaseView.
 */
public interface InformationContract$View extends BaseView {


}
