package com.obmelor.juwan.ui.nearby;

import com.obmelor.juwan.base.BaseView;

/**
 * Marker contract for the nearby screen that adds nothing to BaseView.
 */
public interface NearByContract$View extends BaseView {}
