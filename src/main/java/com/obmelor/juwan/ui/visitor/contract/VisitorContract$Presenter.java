package com.obmelor.juwan.ui.visitor.contract;

/**
 * Marker interface with no members; VisitorPresenter implements it.
 */
public interface VisitorContract$Presenter {
}
