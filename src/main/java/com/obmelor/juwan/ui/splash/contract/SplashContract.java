/*
 * Holds the splash screen's contract types; only an empty presenter role exists.
 */
package com.obmelor.juwan.ui.splash.contract;

public interface SplashContract {

    /**
     * Declares no methods; SplashPresenter implements it as the splash presenter contract.
     */
    interface Presenter {
    }
}
