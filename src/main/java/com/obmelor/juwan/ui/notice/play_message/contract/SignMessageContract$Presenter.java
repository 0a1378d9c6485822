package com.obmelor.juwan.ui.notice.play_message.contract;

/**
 * Marker contract for the sign-up message presenter. It declares no methods, so implementing it
 * adds no obligations.
 */
public interface SignMessageContract$Presenter {

}
