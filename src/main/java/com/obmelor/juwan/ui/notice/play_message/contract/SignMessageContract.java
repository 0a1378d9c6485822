/*
 * Pairs a View and a Presenter type for the sign-up message screen. Both are empty markers.
 */
package com.obmelor.juwan.ui.notice.play_message.contract;

public interface SignMessageContract {

    /**
     * Marker contract for the sign-up message view. It declares no methods of its own.
     */
    interface View  {

    }

    /**
     * Marker contract for the sign-up message presenter. It declares no methods, so implementing it
     * adds no obligations.
     */
    interface Presenter {

    }
}
