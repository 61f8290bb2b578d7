/*
 * Runs work in three places: on the main looper, in a single-thread pool for local work, and in a
 * two-thread pool for network work, each pool fed by its own unbounded queue. Because the local
 * pool has one thread, local tasks run one at a time in submission order. Tasks still waiting in a
 * queue can be dropped all at once or, for one interactor, interrupted and removed; removal
 * reaches only what the queues hold, so a task a worker has already picked up is not dequeued. A
 * listener can be told when the local queue drains.
 */
package com.ixneria.android.managers.system;

import android.os.Handler;
import android.os.Looper;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AndroidThreadManager implements ThreadManager {

    /**
     * With unbounded queues a pool never grows past its core size, and core threads do not time
     * out by default, so this keep-alive has no effect on either pool.
     */
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private static final int NETWORK_POOL_SIZE = 2;
    private static final int NETWORK_MAXIMUM_POOL_SIZE = 2;

    private static final int LOCAL_POOL_SIZE = 1;
    private static final int LOCAL_MAXIMUM_POOL_SIZE = 1;

    private final ThreadPoolExecutor localPool;
    private final ThreadPoolExecutor networkPool;

    private final BlockingQueue<Runnable> localWorkQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<Runnable> networkWorkQueue = new LinkedBlockingQueue<>();

    public AndroidThreadManager() {
        localPool = new ThreadPoolExecutor(LOCAL_POOL_SIZE, LOCAL_MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, localWorkQueue);
        networkPool = new ThreadPoolExecutor(NETWORK_POOL_SIZE, NETWORK_MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, networkWorkQueue);
    }

    /**
     * Runs the runnable on the main thread without delay
     * @param runnable the runnable to be executed
     */
    @Override
    public void runOnMainThread(Runnable runnable) {
        // A new main-looper Handler is made on each call, so this can be called from any thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void runOnMainThread(Runnable runnable, long delay) {
        // delay is in milliseconds, as postDelayed expects.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    @Override
    public void runOnLocalThread(Runnable runnable) {
        localPool.execute(runnable);
    }

    @Override
    public void runOnNetworkThread(Runnable runnable) {
        networkPool.execute(runnable);
    }

    @Override
    public void clearInteractorTask(BaseInteractor interactor) {
        // Tasks are matched by interactor identity, so only InteractorTask wrappers holding this
        // exact instance are affected.
        clearFromLocalPool(interactor);
        clearFromNetworkPool(interactor);
    }

    private void clearFromNetworkPool(BaseInteractor interactor) {
        // Works on a snapshot: the size and the array are taken from the queue at this moment, so
        // tasks queued afterwards are not seen.
        int size = networkWorkQueue.size();
        Runnable[] tasks = new Runnable[size];
        tasks = networkWorkQueue.toArray(tasks);
        synchronized (this) {
            for (int i = 0; i < size; ++i) {
                Runnable task = tasks[i];
                if (task instanceof InteractorTask && ((InteractorTask) task).getInteractor() == interactor) {
                    ((InteractorTask) task).interrupt();
                    networkWorkQueue.remove(task);
                }
            }
        }
    }

    private void clearFromLocalPool(BaseInteractor interactor) {
        int size = localWorkQueue.size();
        Runnable[] tasks = new Runnable[size];
        tasks = localWorkQueue.toArray(tasks);
        synchronized (this) {
            for (int i = 0; i < size; ++i) {
                Runnable task = tasks[i];
                if (task instanceof InteractorTask && ((InteractorTask) task).getInteractor() == interactor) {
                    ((InteractorTask) task).interrupt();
                    localWorkQueue.remove(task);
                }
            }
        }
    }

    @Override
    public void clearNetworkPool() {
        // Drops the waiting tasks without interrupting them. Tasks already running continue.
        networkWorkQueue.clear();
    }

    @Override
    public void clearLocalPool() {
        localWorkQueue.clear();
    }

    @Override
    public void setLocalPoolListener(PoolListener poolListener) {
        // Polls the local queue every 50 ms on a new thread and calls onEmptyPool once, on that
        // thread, when the queue is empty. A task the worker has already taken may still be
        // running at that moment.
        Runnable checker = new Runnable() {
            @Override
            public void run() {
                while (localWorkQueue.size() != 0) {
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                poolListener.onEmptyPool();
            }
        };
        new Thread(checker).start();
    }
}
