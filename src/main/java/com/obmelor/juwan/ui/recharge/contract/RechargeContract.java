/*
 * Groups the recharge screen's View and Presenter marker interfaces. Both are empty.
 */
package com.obmelor.juwan.ui.recharge.contract;

public interface RechargeContract {
    /**
     * Recharge view contract; unlike the publish one, extends no base interface.
     */
    interface View {
    }

    /**
     * Recharge presenter contract; unlike the publish one, extends no base interface.
     */
    interface Presenter {
    }
}
