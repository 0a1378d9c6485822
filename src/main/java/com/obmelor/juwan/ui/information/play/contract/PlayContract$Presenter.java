package com.obmelor.juwan.ui.information.play.contract;

/**
 * Marker interface with no members. PlayPresenter implements it.
 */
public interface PlayContract$Presenter {

}
