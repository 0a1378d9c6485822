package com.obmelor.juwan.ui.person.contract;

/**
 * View side of the person screen contract; it declares no methods of its own.
 */
public interface PersonContract$View {}
