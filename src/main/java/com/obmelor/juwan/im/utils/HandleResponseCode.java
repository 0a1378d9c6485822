/*
 * Maps an IM status code to a string resource and shows it as a short toast.
 */
package com.obmelor.juwan.im.utils;

import android.content.Context;
import android.widget.Toast;

import com.obmelor.juwan.R;

/**
 * Tells the user what an IM error code means.
 */
public class HandleResponseCode {

    /**
     * Five codes get their own message; any other status falls to the default case, e.g. 123 is
     * formatted into im_error_code.
     */
    public static void onHandle(Context context, int status, boolean isCenter) {
        String msg;
        switch (status) {
            case 801003:
                msg = context.getString(R.string.im_user_not_exist);
                break;
            case 801004:
                msg = context.getString(R.string.im_wrong_password);
                break;
            case 898001:
                msg = context.getString(R.string.im_user_exist);
                break;
            case 871300:
                msg = context.getString(R.string.im_not_logged_in);
                break;
            case 871301:
                msg = context.getString(R.string.im_invalid_param);
                break;
            default:
                msg = context.getString(R.string.im_error_code, status);
                break;
        }
        // Shown on the calling thread, which must have a Looper for Toast, normally the main
        // thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
