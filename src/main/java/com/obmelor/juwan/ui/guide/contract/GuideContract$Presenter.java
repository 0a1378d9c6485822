package com.obmelor.juwan.ui.guide.contract;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface GuideContract$Presenter {}
