package com.obmelor.juwan.ui.goldshop.contract;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface GoldShopContract$Presenter {}
