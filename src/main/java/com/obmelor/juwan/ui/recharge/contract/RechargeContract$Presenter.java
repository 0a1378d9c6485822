package com.obmelor.juwan.ui.recharge.contract;

/**
 * Recharge presenter contract; unlike the publish one, extends no base interface.
 */
public interface RechargeContract$Presenter {
}
