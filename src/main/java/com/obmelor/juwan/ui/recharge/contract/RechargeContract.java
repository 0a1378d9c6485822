package com.obmelor.juwan.ui.recharge.contract;

/**
 * Recharge view contract; unlike the publish one, extends no base interface.
 */
public interface RechargeContract$View {
}
