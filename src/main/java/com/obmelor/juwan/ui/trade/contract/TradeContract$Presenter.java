package com.obmelor.juwan.ui.trade.contract;

/**
 * Empty marker interface that TradePresenter implements; it declares no methods.
 */
public interface TradeContract$Presenter {}
