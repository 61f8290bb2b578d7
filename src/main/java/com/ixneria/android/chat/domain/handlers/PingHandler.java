package com.ixneria.android.chat.domain.handlers;

import java.util.concurrent.TimeUnit;

public class PingHandler extends BaseHandler {

    /**
     * 330 seconds, converted to 330000 ms.
     */
    private static final long DEFAULT_PING_INTERVAL = TimeUnit.SECONDS.toMillis(330L);

    private long pingInterval;

    public PingHandler(Runnable runnable) {
        super(runnable);
    }

    @Override
    protected long getDefaultTimeout() {
        // Zero or negative, including the unset default, falls back to 330000 ms.
        return pingInterval <= 0 ? DEFAULT_PING_INTERVAL : pingInterval;
    }

    /**
     * Read only when setup() next computes a delay, so a post already pending keeps its old delay.
     */
    public void setPingInterval(long pingInterval) {
        this.pingInterval = pingInterval;
    }
}
