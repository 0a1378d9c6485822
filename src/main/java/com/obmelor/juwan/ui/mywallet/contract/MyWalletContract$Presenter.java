package com.obmelor.juwan.ui.mywallet.contract;

import com.obmelor.juwan.base.BasePresenter;

/**
 * 我的钱包
 */
public interface MyWalletContract$Presenter extends BasePresenter {}
