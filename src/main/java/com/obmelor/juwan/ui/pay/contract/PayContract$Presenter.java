package com.obmelor.juwan.ui.pay.contract;

/**
 * Empty contract with no methods. PayPresenter implements it.
 */
public interface PayContract$Presenter {
}
