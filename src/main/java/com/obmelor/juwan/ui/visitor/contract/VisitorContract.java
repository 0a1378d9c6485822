/*
 * Nests the visitor screen's view and presenter roles in one contract; both are empty, so
 * implementers owe nothing.
 */
package com.obmelor.juwan.ui.visitor.contract;

public interface VisitorContract {
    /**
     * Marker interface with no members; VisitorActivity implements it.
     */
    interface View {
    }

    /**
     * Marker interface with no members; VisitorPresenter implements it.
     */
    interface Presenter {
    }
}
