/*
 * init picks the folder once, creates it if needed and stores its path in sdkStorageRoot, which
 * stays null until init runs.
 */
package com.obmelor.juwan.im.pickerimage.utils;

import android.content.Context;

import java.io.File;

/**
 * The root folder for the IM's picked and received files: the app's external files folder (or its
 * internal one when there is no external storage).
 */
public class StorageUtil {

    public static String sdkStorageRoot;

    public static void init(Context context, String rootPath) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        root.mkdirs();
        // The trailing slash lets callers append a file name directly, e.g. ".../files/" plus
        // "a.jpg".
        sdkStorageRoot = root.getAbsolutePath() + "/";
    }
}
