/*
 * Declares how work is dispatched to network, main and local threads, including a delayed
 * main-thread variant, and how pending work is cleared per interactor or per pool. InteractorTask
 * ties a Runnable to its BaseInteractor and records the thread running it so the task can later be
 * interrupted.
 */
package com.ixneria.android.core.interactors.common.managers.system;

import com.ixneria.android.core.interactors.common.BaseInteractor;

public interface ThreadManager {
    void runOnNetworkThread(Runnable runnable);

    void runOnMainThread(Runnable runnable);

    void runOnMainThread(Runnable runnable,long delay);

    void runOnLocalThread(Runnable runnable);

    void clearInteractorTask(BaseInteractor baseInteractor);

    void setLocalPoolListener(PoolListener localPoolListener);

    void clearLocalPool();

    void clearNetworkPool();

    public interface PoolListener {
        void onEmptyPool();
    }

    public abstract class InteractorTask implements Runnable {
        private Thread thread;
        private final BaseInteractor baseInteractor;

        public InteractorTask(BaseInteractor baseInteractor) {
            this.baseInteractor = baseInteractor;
        }

        public Thread getThread() {
            return thread;
        }

        /**
         * Subclasses that override run must call this first; otherwise thread stays null,
         * getThread returns null and interrupt does nothing.
         */
        public void run() {
            thread = Thread.currentThread();
        }

        public BaseInteractor getInteractor() {
            return baseInteractor;
        }

        public void interrupt() {
            if (thread != null) {
                thread.interrupt();
            }
        }
    }
}
