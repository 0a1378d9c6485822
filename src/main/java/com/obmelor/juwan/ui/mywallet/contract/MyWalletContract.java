package com.obmelor.juwan.ui.mywallet.contract;

import com.obmelor.juwan.base.BaseView;

/**
 * Marker contract that adds nothing to BaseView; the wallet activity implements it.
 */
public interface MyWalletContract$View extends BaseView {}
