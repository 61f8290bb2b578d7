/*
 * Keeps only VIDEO_CALL_INCOMING events whose payload is a VideoCallEntity and persists each one
 * through the given storage with createOrUpdate. If that storage is null, entities are still
 * emitted by getObservable but nothing is stored.
 */
package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.storage.StorageProvider;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

/**
 * Real Time Controller for the Incoming Call from the Real Time Service.
 */

public class IncomingCallRealTimeController extends RealTimeController<VideoCallEntity> {

    public IncomingCallRealTimeController(RealTimeMessageDispatcher networkProvider, StorageProvider<VideoCallEntity> storageProvider) {
        super(networkProvider, storageProvider);
    }

    @Override
    protected Class<VideoCallEntity> getEntityClass() {
        return VideoCallEntity.class;
    }

    @Override
    protected EventType getExpectedEventType() {
        return EventType.VIDEO_CALL_INCOMING;
    }
}
