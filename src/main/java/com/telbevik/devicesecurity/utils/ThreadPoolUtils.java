/*
 * Provides two shared static pools that use one thread factory. EXECUTOR keeps 2 core threads and
 * queues up to 5 tasks. Extra threads, up to 5 in total, start only once that queue is full. With
 * 5 running and 5 queued, DiscardPolicy drops any further task silently, and threads above the
 * core exit after 2 idle seconds. SCHEDULED_EXECUTOR keeps 2 core threads, and its DiscardPolicy
 * silently drops tasks it rejects.
 */
package com.telbevik.devicesecurity.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 */
public class ThreadPoolUtils {


    /**
     * 核心线程数量
     */
    private static final int CORE_POOL_SIZE = 2;
    /**
     * 最大线程数量
     */
    private static final int MAXIMUM_POOL_SIZE = 5;

    /**
     * 线程池活动线程的最大时间
     */
    private static final int KEEP_ALIVE = 2;

    /**
     * 线程池任务队列
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>(5);

    /**
     * One counter serves both pools, so thread names ("Task #1", "Task #2", ...) never repeat
     * across them.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {

        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Task #" + mCount.getAndIncrement());
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    };

    /**
     * 执行器
     */
    public static final ExecutorService EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY, new ThreadPoolExecutor.DiscardPolicy());

    /**
     * 定时器
     */
    public static final ScheduledExecutorService SCHEDULED_EXECUTOR = new ScheduledThreadPoolExecutor(CORE_POOL_SIZE,THREAD_FACTORY,new ThreadPoolExecutor.DiscardPolicy());

    /**
     * All members are static; the private constructor stops instances from being made.
     */
    private ThreadPoolUtils() {
    }

}
