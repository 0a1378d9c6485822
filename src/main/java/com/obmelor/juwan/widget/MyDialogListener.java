/*
 * Concrete no-op callback; EditDialog passes onConfirm the trimmed text.
 */
package com.obmelor.juwan.widget;

/**
 * Callback of EditDialog's right (confirm) button; subclasses override onConfirm and get the
 * text that was typed.
 */
public class MyDialogListener {

    public void onConfirm(String content) {
    }
}
