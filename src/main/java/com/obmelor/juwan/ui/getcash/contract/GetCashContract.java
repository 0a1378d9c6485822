/*
 * Wraps the single empty View interface of the withdrawal screen.
 */
package com.obmelor.juwan.ui.getcash.contract;

public interface GetCashContract {
    /**
     * Empty view contract for the withdrawal screen; both GetCashActivity and GetCashPresenter
     * implement it.
     */
    interface View {


    }
}
