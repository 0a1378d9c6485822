package com.obmelor.juwan;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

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

    /**
     * The one setting that points the app at another server: the system property juwan.server
     * (e.g. http://127.0.0.1:18884) when it is set, else the host written at the call site.
     */
    public static String server(String writtenDefault) {
        String server = System.getProperty("juwan.server");
        return server == null || server.isEmpty() ? writtenDefault : server;
    }

    /**
     * Qiniu upload configuration: the SDK's defaults, or plain http to the juwan.server host.
     */
    public static Configuration uploadConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        String server = server(null);
        if (server != null) {
            builder.zone(new FixedZone(new String[]{server.replaceFirst("^https?://", "").replaceAll("/+$", "")})).useHttps(false);
        }
        return builder.build();
    }
}
