/*
 * Computes growing, jittered delays between reconnect attempts, with an optional one-off forced
 * delay, and schedules the Runnable after them.
 */
package com.ixneria.android.chat.domain.handlers;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ReconnectionHandler extends BaseHandler {

    private static final long RECONNECT_INTERVAL = TimeUnit.SECONDS.toMillis(5L);
    private static final long MAX_RECONNECT_INTERVAL = TimeUnit.MINUTES.toMillis(2L);

    /**
     * Scales each random step; only the increase and reset methods below change it.
     */
    private int numReconnections;
    /**
     * Carries over between calls, so each computed delay builds on the one before.
     */
    private long reconnectionTimeout;
    private int forcedReconnectionInterval;

    public ReconnectionHandler(Runnable runnable) {
        super(runnable);
    }

    @Override
    protected long getDefaultTimeout() {
        // A forced interval is used once and cleared, so the next call goes back to the random
        // step.
        if (forcedReconnectionInterval > 0) {
            reconnectionTimeout = forcedReconnectionInterval;
            forcedReconnectionInterval = 0;
        } else {
            // Random factor kept within [0.5, 1)
            float randomComponent = new Random().nextFloat();
            // Adds 5000 ms × (count + 1) × factor, capped at 120000 ms: from 0 with count 0 and
            // factor 0.75 gives 3750, then count 1 and factor 0.6 gives 3750 + 6000 = 9750.
            reconnectionTimeout = (long) Math.min(MAX_RECONNECT_INTERVAL,
                    reconnectionTimeout + RECONNECT_INTERVAL * (numReconnections + 1) * (randomComponent < 0.5 ? (float) (randomComponent + 0.5) : randomComponent));
        }

        return reconnectionTimeout;
    }

    public void increaseNumReconnections() {
        numReconnections++;
    }

    public void resetNumReconnections() {
        numReconnections = 0;
    }

    public void setForcedReconnectionInterval(int forcedReconnectionInterval) {
        this.forcedReconnectionInterval = forcedReconnectionInterval;
    }
}
