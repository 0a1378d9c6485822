package com.obmelor.juwan.ui.information.play.contract;

/**
 * Marker interface with no members. PlayFragment implements it.
 */
public interface PlayContract$View {

}
