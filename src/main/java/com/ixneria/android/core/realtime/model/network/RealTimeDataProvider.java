/*
 * Passes each EventBus RealTimeMessageEvent on to a single receiver, registering on the bus when a
 * receiver is set and unregistering when it is removed.
 */
package com.ixneria.android.core.realtime.model.network;

import com.ixneria.android.core.common.events.RealTimeMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RealTimeDataProvider {

    private RealTimeDataReceiver receiver;

    @Subscribe
    public void onMessageReceived(RealTimeMessageEvent event) {
        // Reading the field once means a removeReceiver on another thread between the check and
        // the call cannot cause a NullPointerException.
        RealTimeDataReceiver receiver = this.receiver;
        if (null != receiver) {
            receiver.onMessageReceived(event.getMessage());
        }
    }

    /**
     * EventBus rejects a second registration of the same subscriber, so call removeReceiver before
     * setting a receiver again.
     */
    public void setReceiver(RealTimeDataReceiver receiver) {
        this.receiver = receiver;
        EventBus.getDefault().register(this);
    }

    public void removeReceiver() {
        this.receiver = null;
        EventBus.getDefault().unregister(this);
    }
}
