/*
 * Shows short toasts from any thread by posting them to the main looper.
 */
package com.obmelor.juwan.im.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, posted to the main thread so any thread may call it.
 */
public class ToastUtil {

    public static void shortToast(final Context context, final String desc) {
        // A new Handler per call; the toast appears only after the caller returns, even when
        // called on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
