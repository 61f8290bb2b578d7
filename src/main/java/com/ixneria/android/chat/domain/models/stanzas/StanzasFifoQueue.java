/*
 * Hands queued JSON strings to a QueueHandler one at a time, each on its own new thread. add
 * enqueues the string and calls run. When the queue is not blocked and not empty, run sets the
 * block, polls the head and starts a thread for it. Nothing more is delivered until release clears
 * the block and calls run again, so the handler side must call release after each string. This
 * state is guarded by the queue's own monitor.
 */
package com.ixneria.android.chat.domain.models.stanzas;

import java.util.LinkedList;

/**
 * Работает по принципу FifoQueue - следующая строка передаётся обработчику
 * только после вызова release()
 */

public class StanzasFifoQueue extends LinkedList<String> {

    private boolean isBlocked;
    private QueueHandler queueHandler;

    private QueueHandlerThread queueThread;
    /*------------------------------------------------------------------------*/

    public StanzasFifoQueue(QueueHandler queueHandler){
        this.queueHandler = queueHandler;
    }
    /*------------------------------------------------------------------------*/

    // При добавлении новой строки запускаем обработчик
    @Override
    public synchronized boolean add(String string) {
        boolean isAdded = super.add(string);
        run();
        return isAdded;
    }

    // Блокируем очередь
    private synchronized void block() {
        this.isBlocked = true;
    }

    // Удаляем все содержимое очереди
    public synchronized void close() {
        if (queueThread != null) {
            queueThread = null;
        }
        this.clear();
    }
    /*------------------------------------------------------------------------*/

    // Разблокируем очередь
    public synchronized void release() {
        isBlocked = false;
        queueThread = null;
        run();
    }

    // Если очередь не заблокирована - вызываем обработчик очереди
    private synchronized void run() {
        // Example: three quick adds start one thread for the first string and leave two queued;
        // each later release then delivers exactly one more.
        if (!isBlocked && size() > 0) {
            block();
            if (queueThread != null)
                queueThread = null;

            queueThread = new QueueHandlerThread(poll());
            queueThread.start();
        }
    }

    /**
     * Поток, передающий извлечённую из очереди строку обработчику очереди
     */
    private class QueueHandlerThread extends Thread{
        String stanzaJSON;

        public QueueHandlerThread(String stanzaJSON){
            this.stanzaJSON = stanzaJSON;
        }

        @Override
        public void run() {
            if (queueHandler != null)
                queueHandler.run(stanzaJSON);
        }
    }

    /*------------------------------------------------------------------------*/

    public interface QueueHandler{
        void run(String stanzaJSON);
    }
}
