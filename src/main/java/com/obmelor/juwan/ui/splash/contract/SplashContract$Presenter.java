package com.obmelor.juwan.ui.splash.contract;

/**
 * Declares no methods; SplashPresenter implements it as the splash presenter contract.
 */
public interface SplashContract$Presenter {
}
