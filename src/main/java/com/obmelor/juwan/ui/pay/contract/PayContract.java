/*
 * Groups the pay screen's View and Presenter marker interfaces.
 */
package com.obmelor.juwan.ui.pay.contract;

public interface PayContract {
    /**
     * Empty view contract for the pay screen. It declares no methods.
     */
    interface View {
    }

    /**
     * Empty contract with no methods. PayPresenter implements it.
     */
    interface Presenter {
    }
}
