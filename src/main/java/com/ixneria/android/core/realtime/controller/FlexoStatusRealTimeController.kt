/*
 * Real-time controller for flexo status updates. It ties RealTimeController to FlexoStatusEntity
 * and the FLEXO_STATUS_UPDATED event. It also hands a FlexoStatusStorageProvider to the base class
 * together with the message dispatcher.
 */
package com.ixneria.android.core.realtime.controller

import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity
import com.ixneria.android.core.model.storage.FlexoStatusStorageProvider
import com.ixneria.android.core.realtime.model.event.EventType
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher

class FlexoStatusRealTimeController(
    networkProvider: RealTimeMessageDispatcher,
    storageProvider: FlexoStatusStorageProvider
) : RealTimeController<FlexoStatusEntity>(networkProvider, storageProvider) {

    /**
     * The class object is returned explicitly, because the generic type argument is not available
     * at runtime.
     */
    override fun getEntityClass(): Class<FlexoStatusEntity> =
        FlexoStatusEntity::class.java

    override fun getExpectedEventType(): EventType =
        EventType.FLEXO_STATUS_UPDATED
}
