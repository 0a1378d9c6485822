/*
 * Wraps one empty Presenter interface for the message screen.
 */
package com.obmelor.juwan.ui.message.message.contract;

public interface MessageContract {
    interface Presenter {
    }
}
