/*
 * Hands tasks to one shared cached thread pool, which reuses idle threads and starts new ones when
 * all are busy.
 */
package com.obmelor.juwan.im.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class ThreadUtil {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runInThread(Runnable task) {
        // Returns at once; the caller gets no handle to wait for or cancel the task.
        executor.execute(task);
    }
}
