/*
 * Names a view type and a presenter type for the gold shop screen; both are empty.
 */
package com.obmelor.juwan.ui.goldshop.contract;

public interface GoldShopContract {
    /**
     * Declares no methods; it can serve only as a type tag.
     */
    interface View {}

    /**
     * Declares no methods, so implementing it adds no obligations.
     */
    interface Presenter {}
}
