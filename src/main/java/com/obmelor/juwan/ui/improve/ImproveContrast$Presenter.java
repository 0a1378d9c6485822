package com.obmelor.juwan.ui.improve;

import com.obmelor.juwan.base.BasePresenter;

public interface ImproveContrast$Presenter extends BasePresenter {
}
