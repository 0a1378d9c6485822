package com.obmelor.juwan.ui.visitor.contract;

/**
 * Marker interface with no members; VisitorActivity implements it.
 */
public interface VisitorContract$View {
}
