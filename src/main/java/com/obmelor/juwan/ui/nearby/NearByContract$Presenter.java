package com.obmelor.juwan.ui.nearby;

import com.obmelor.juwan.base.BasePresenter;

/**
 * Marker contract for the nearby screen that adds nothing to BasePresenter.
 */
public interface NearByContract$Presenter extends BasePresenter {}
