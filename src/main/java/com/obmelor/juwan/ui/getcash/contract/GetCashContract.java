package com.obmelor.juwan.ui.getcash.contract;

/**
 * Empty view contract for the withdrawal screen; both GetCashActivity and GetCashPresenter
 * implement it.
 */
public interface GetCashContract$View {


}
