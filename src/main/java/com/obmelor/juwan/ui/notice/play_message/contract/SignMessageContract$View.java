package com.obmelor.juwan.ui.notice.play_message.contract;

/**
 * Marker contract for the sign-up message view. It declares no methods of its own.
 */
public interface SignMessageContract$View  {

}
