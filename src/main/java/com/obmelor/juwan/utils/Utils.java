/*
 * Static helpers used across the app. encode and decode are the Base64 codec for the "data" field
 * of requests and responses. The network checks read the active network through the App instance.
 * showToast and showSnackbar post through one shared main-thread Handler so any thread may call
 * them. The rest wraps utilcode, the media store and display density.
 */
package com.obmelor.juwan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.obmelor.juwan.App;

import java.nio.charset.Charset;

/**
 * App-wide helpers: the request/response data codec, network state, toasts and small conversions.
 */
public class Utils {

    /**
     * A fixed charset so the encoded bytes do not depend on the device's default.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Shared main-looper handler for the UI posts below.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Encodes a request's JSON for the "data" field (UTF-8 Base64). Null gives null.
     */
    public static String encode(String json) {
        if (json == null) {
            return null;
        }
        // NO_WRAP keeps the output on one line; e.g. "{}" encodes to "e30=", and decode turns that
        // back into "{}".
        return Base64.encodeToString(json.getBytes(UTF8), Base64.NO_WRAP);
    }

    /**
     * Decodes a response's "data" field; the exact inverse of encode. Null gives null.
     */
    public static String decode(String raw) {
        if (raw == null) {
            return null;
        }
        return new String(Base64.decode(raw, Base64.NO_WRAP), UTF8);
    }

    /**
     * True only for an active network that is connected; no active network gives false.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Like isNetworkConnected, but asks isAvailable, that is whether connectivity is possible, not
     * whether it is established.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * Posted to the main thread, so it can be called from any thread.
     */
    public static void showToast(final Context context, final String msg) {
        // A null context is dropped rather than posted.
        if (context == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showSnackbar(final Activity activity, final String msg) {
        if (activity == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Anchored to the activity's root content view.
                Snackbar.make(activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called when the whole app goes to the foreground or the background.
     */
    public static void onAppStateChanged() {
        // Only writes a debug log.
        LogHelper.d("Utils", "app state changed");
    }

    /**
     * Sets up the utilcode helpers with the application.
     */
    public static void init() {
        // Hands the application to utilcode's own Utils, which shares this class's simple name and
        // so is fully qualified.
        com.blankj.utilcode.util.Utils.init(App.getInstance());
    }

    /**
     * "刚刚", "x分钟前", ... for a time in milliseconds.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        return TimeUtils.getFriendlyTimeSpanByNow(millis);
    }

    /**
     * Offers to save the image shown in view to the gallery.
     */
    public static void handleImageLongClick(final Activity activity, final ImageView view) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a BitmapDrawable can be saved; any other drawable, or none, shows
                        // the failure toast.
                        Drawable drawable = view.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            // insertImage returns the new entry's uri string, or null when saving
                            // failed; the millisecond suffix keeps titles distinct.
                            String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                                    "juwan_" + System.currentTimeMillis(), null);
                            showToast(activity, url != null ? "图片已保存" : "保存失败");
                        } else {
                            showToast(activity, "保存失败");
                        }
                    }
                }).show();
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, stored as 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
