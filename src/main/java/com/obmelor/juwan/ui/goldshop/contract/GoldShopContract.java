package com.obmelor.juwan.ui.goldshop.contract;

/**
 * Declares no methods; it can serve only as a type tag.
 */
public interface GoldShopContract$View {}
