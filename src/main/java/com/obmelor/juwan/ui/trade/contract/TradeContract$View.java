package com.obmelor.juwan.ui.trade.contract;

/**
 * Empty marker interface for the trade screen's view; it declares no methods.
 */
public interface TradeContract$View {}
