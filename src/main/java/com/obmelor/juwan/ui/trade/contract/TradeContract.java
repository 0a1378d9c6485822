/*
 * Nests the trade screen's view and presenter roles in one contract; neither requires any method.
 */
package com.obmelor.juwan.ui.trade.contract;

public interface TradeContract {

    /**
     * Empty marker interface for the trade screen's view; it declares no methods.
     */
    interface View {}

    /**
     * Empty marker interface that TradePresenter implements; it declares no methods.
     */
    interface Presenter {}
}
