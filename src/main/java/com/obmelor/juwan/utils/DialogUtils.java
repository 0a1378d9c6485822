/*
 * Sets a caller-built dialog's content, shows it, then stretches its window to full width and
 * content height.
 */
package com.obmelor.juwan.utils;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a dialog built by the caller with its content view, full width.
 */
public class DialogUtils {

    public static void showDialog(Dialog dialog, View view) {
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing the decor view's padding keeps the content from being inset inside the
        // full-width window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
