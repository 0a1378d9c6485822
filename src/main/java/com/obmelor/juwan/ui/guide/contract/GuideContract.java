/*
 * Wraps one empty Presenter interface for the guide screen.
 */
package com.obmelor.juwan.ui.guide.contract;

public interface GuideContract {

    /**
     * Declares no methods, so implementing it adds no obligations.
     */
    interface Presenter {}
}
