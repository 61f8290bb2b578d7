/*
 * Callback through which RealTimeDataProvider hands over each raw message string.
 */
package com.ixneria.android.core.realtime.model.network;

interface RealTimeDataReceiver {
    void onMessageReceived(String message);
}
