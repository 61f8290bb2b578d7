/*
 * Keeps only VIDEO_CALL_FINISHED events whose payload is a VideoCallEntity and persists each one
 * through the given storage with createOrUpdate. If that storage is null, entities are still
 * emitted by getObservable but nothing is stored.
 */
package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.storage.StorageProvider;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

/**
 * Real Time Controller for the Finished Call from the Real Time Service.
 */

public class FinishedCallRealTimeController extends RealTimeController<VideoCallEntity> {

    public FinishedCallRealTimeController(RealTimeMessageDispatcher networkProvider, StorageProvider<VideoCallEntity> storageProvider) {
        super(networkProvider, storageProvider);
    }

    @Override
    protected Class<VideoCallEntity> getEntityClass() {
        return VideoCallEntity.class;
    }

    @Override
    protected EventType getExpectedEventType() {
        return EventType.VIDEO_CALL_FINISHED;
    }
}
