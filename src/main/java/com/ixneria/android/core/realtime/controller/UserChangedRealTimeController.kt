/*
 * Real-time controller for user changes. It ties RealTimeController to UserEntity and the
 * USER_CHANGED event, and it passes both the message dispatcher and a UserStorageProvider to the
 * base class.
 */
package com.ixneria.android.core.realtime.controller

import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.core.model.storage.UserStorageProvider
import com.ixneria.android.core.realtime.model.event.EventType
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher

class UserChangedRealTimeController(
    networkProvider: RealTimeMessageDispatcher,
    storageProvider: UserStorageProvider
) : RealTimeController<UserEntity>(
    networkProvider, storageProvider
) {
    override fun getEntityClass(): Class<UserEntity> =
        UserEntity::class.java

    /**
     * The entity class and this event type should match, so that USER_CHANGED messages are read as
     * UserEntity.
     */
    override fun getExpectedEventType(): EventType =
        EventType.USER_CHANGED
}
