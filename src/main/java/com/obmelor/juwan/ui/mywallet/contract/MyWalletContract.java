package com.obmelor.juwan.ui.mywallet.contract;

import com.obmelor.juwan.base.BaseView;
import com.obmelor.juwan.base.BasePresenter;

public interface MyWalletContract {
    /**
     * Marker contract that adds nothing to BaseView; the wallet activity implements it.
     */
    interface View extends BaseView {}

    /**
     * 我的钱包
     */
    interface Presenter extends BasePresenter {}
}
