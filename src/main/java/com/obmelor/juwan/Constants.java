package com.obmelor.juwan;

import java.io.File;

/**
 * 常量
 */

public class Constants {
    /**
     * Initializing this class before App.onCreate sets mInstance throws.
     */
    public static final String cacheDataDir = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String netCacheDir = cacheDataDir + "/NetCache";
}
