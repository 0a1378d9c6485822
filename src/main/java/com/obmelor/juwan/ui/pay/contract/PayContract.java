package com.obmelor.juwan.ui.pay.contract;

/**
 * Empty view contract for the pay screen. It declares no methods.
 */
public interface PayContract$View {
}
