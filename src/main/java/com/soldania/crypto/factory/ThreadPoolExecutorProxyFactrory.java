/*
 * Builds one shared pool of three threads on first request; the synchronized getter keeps two
 * concurrent callers from creating two pools.
 */
package com.soldania.crypto.factory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台线程池（数据库读写等）
 */
public class ThreadPoolExecutorProxyFactrory {
    private static ThreadPoolExecutor executor;

    public static synchronized ThreadPoolExecutor getThreadPoolExecutorProxy() {
        if (executor == null) {
            // Core size equals max size and the queue is unbounded, so extra tasks wait rather
            // than add threads; idle threads end after 30 seconds.
            executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}
