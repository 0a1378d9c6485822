/*
 * Lazily starts one JuwanServer for the whole JVM and publishes its URL as the juwan.server system
 * property. Every static helper goes through start(), so any of them brings the server up first
 * and then reads or changes the codes, orders and uploads it has recorded.
 */
package com.obmelor.juwan;

import com.obmelor.juwan.stub.server.JuwanServer;

import java.io.IOException;

/**
 * Starts the backend stand-in (stubs/server) once per JVM on a free port and points the app at it
 * through the juwan.server setting. Call start() before the app builds its ApiService.
 */
public final class StubServer {
    /**
     * Null until the first start(); after that it is shared by every caller in the JVM, and the
     * synchronized start() guards the check.
     */
    private static JuwanServer server;

    public static synchronized JuwanServer start() {
        if (server == null) {
            try {
                server = JuwanServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("juwan.server", server.url());
        }
        return server;
    }

    /** The last verification code the stand-in sent to this phone. */
    public static String lastCode(String phone) {
        return start().lastCode(phone);
    }

    /** Pays an order (its outTradeNo); its coins are credited once. */
    public static boolean markPaid(String outTradeNo) {
        return start().markPaid(outTradeNo);
    }

    /** The bytes a Qiniu form upload stored under this key, or else under a key that starts with it, or null. */
    public static byte[] uploaded(String key) {
        return start().uploaded(key);
    }
}
