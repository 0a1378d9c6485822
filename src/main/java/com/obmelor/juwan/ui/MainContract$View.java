package com.obmelor.juwan.ui;

import com.obmelor.juwan.base.BaseView;

/**
 * View side of the main screen contract. It adds nothing to BaseView.
 */
public interface MainContract$View extends BaseView {
}
