/*
 * Drives head-image picking through activity results. startCamera or pickImage launches a source;
 * each result then goes to startCrop, which asks cropIntent for a square crop and records in the
 * static cropStarted whether one was launched, and then to compressImage, which acts only on an
 * image that will not be cropped further. compressImage decodes through loadBitmap on a new thread
 * and writes a JPEG, posting callbacks to the main thread. Because cropStarted is one flag shared
 * by all callers, startCrop must see a result before compressImage does.
 */
package com.obmelor.juwan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Head image picking: camera or album, then a square crop, then a JPEG compressed to a file.
 * Callers pass every activity result to startCrop and then to compressImage.
 */
public class PictureUtil {
    /**
     * Distinct codes let onActivityResult tell the three results apart; cropIntent and
     * compressImage branch on them.
     */
    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_ALBUM = 1002;
    public static final int REQUEST_CROP = 1003;
    /**
     * Longest side in pixels that loadBitmap aims for when it decodes from a uri.
     */
    public static final int MAX_SIDE = 800;
    /**
     * Set by startCrop when it opened the cropper for the result compressImage gets next.
     */
    public static boolean cropStarted;

    /**
     * onStart runs on the thread that called compressImage before any work; onSuccess or onError
     * then follows on the main thread.
     */
    public interface ImageResultCallbacks {
        void onStart(int requestCode);

        void onSuccess(int requestCode, Bitmap bitmap, File file);

        void onError(int requestCode, Throwable e);
    }

    /**
     * The result goes to whichever component started the request, so the same fragment or activity
     * must be passed to startCrop.
     */
    public static void startCamera(Fragment fragment) {
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public static void startCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public static void pickImage(Activity activity, Fragment fragment) {
        fragment.startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    public static void pickImage(Activity activity, Activity target) {
        target.startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    public static Intent albumIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    public static void startCrop(Fragment fragment, int requestCode, int resultCode, Intent data) {
        Intent crop = cropIntent(fragment.getContext(), requestCode, resultCode, data);
        if (crop != null) {
            fragment.startActivityForResult(crop, REQUEST_CROP);
        }
    }

    public static void startCrop(Activity activity, int requestCode, int resultCode, Intent data) {
        Intent crop = cropIntent(activity, requestCode, resultCode, data);
        if (crop != null) {
            activity.startActivityForResult(crop, REQUEST_CROP);
        }
    }

    /**
     * A square crop of a picked or captured image, or null when there is nothing to crop or no
     * cropper is installed.
     */
    public static Intent cropIntent(Context context, int requestCode, int resultCode, Intent data) {
        // Reset first, so every result, including one that returns null below, leaves the flag
        // describing only itself; a crop result thus clears it before compressImage reads it.
        cropStarted = false;
        // Cancelled results, results without a uri and crop results themselves are never cropped
        // again.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
            return null;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data.getData(), "image/*");
        // Grants the cropping app read access to the picked uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // These extras ask for a 1:1 crop scaled to 300 by 300, returned as the "data" bitmap
        // extra that loadBitmap checks first.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // No app handles the crop action: return null with cropStarted still false, so
        // compressImage takes the original image as final.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        cropStarted = true;
        return intent;
    }

    /**
     * Compresses the final image of a result (the crop, or a camera/album image that was not
     * cropped) to outPath as JPEG, off the main thread; the callbacks run on the main thread.
     */
    public static void compressImage(final Context context, final String outPath, final int requestCode, int resultCode,
                                     final Intent data, final ImageResultCallbacks callbacks) {
        // Trace: a camera result with a cropper installed has set cropStarted and is skipped; the
        // later crop result passes. Without a cropper the camera result itself passes.
        boolean finalImage = requestCode == REQUEST_CROP
                || ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_ALBUM) && !cropStarted);
        if (resultCode != Activity.RESULT_OK || data == null || !finalImage) {
            return;
        }
        // Bound to the main looper, so the callbacks below run on the main thread wherever
        // compressImage is called from.
        final Handler main = new Handler(Looper.getMainLooper());
        callbacks.onStart(requestCode);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = loadBitmap(context, data);
                    final File file = new File(outPath);
                    // Creates missing parent directories so the FileOutputStream can open outPath.
                    file.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.close();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onSuccess(requestCode, bitmap, file);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from decoding or writing, loadBitmap's included, is posted to
                    // onError.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onError(requestCode, e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The bitmap returned in the result's extras, else the one at its uri scaled to MAX_SIDE.
     */
    public static Bitmap loadBitmap(Context context, Intent data) throws Exception {
        // A crop with return-data, or any result carrying a bitmap extra, is used as delivered,
        // without scaling.
        if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        Uri uri = data.getData();
        if (uri == null) {
            throw new IllegalArgumentException("no image in result");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the dimensions and uses up the stream, so a second stream is opened
        // for the real decode.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits: 3000 by 2000 goes 3000, 1500, 750,
        // so inSampleSize 4 decodes about 750 by 500.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode " + uri);
        }
        return bitmap;
    }
}
