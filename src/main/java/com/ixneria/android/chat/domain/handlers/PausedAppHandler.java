/*
 * Supplies a fixed 100 ms default delay to the shared delayed-Runnable scheduling.
 */
package com.ixneria.android.chat.domain.handlers;

public class PausedAppHandler extends BaseHandler {

    private static final long DEFAULT_INTERVAL = 100L;

    public PausedAppHandler(Runnable runnable) {
        super(runnable);
    }

    @Override
    protected long getDefaultTimeout() {
        return DEFAULT_INTERVAL;
    }
}
