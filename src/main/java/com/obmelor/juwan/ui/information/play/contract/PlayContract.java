package com.obmelor.juwan.ui.information.play.contract;

public interface PlayContract {

    /**
     * Marker interface with no members. PlayFragment implements it.
     */
    interface View {

    }

    /**
     * Marker interface with no members. PlayPresenter implements it.
     */
    interface Presenter {

    }
}
