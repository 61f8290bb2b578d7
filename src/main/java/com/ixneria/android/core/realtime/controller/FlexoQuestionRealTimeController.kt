/*
 * Real-time controller for incoming flexo questions. It ties RealTimeController to
 * FlexoQuestionEntity and to the FLEXO_QUESTION_RECEIVED event. Unlike the status and user
 * controllers, it passes no storage provider to the base class.
 */
package com.ixneria.android.core.realtime.controller

import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity
import com.ixneria.android.core.realtime.model.event.EventType
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher

class FlexoQuestionRealTimeController(
    networkProvider: RealTimeMessageDispatcher
) : RealTimeController<FlexoQuestionEntity>(networkProvider) {

    override fun getEntityClass(): Class<FlexoQuestionEntity> =
        FlexoQuestionEntity::class.java

    override fun getExpectedEventType(): EventType =
        EventType.FLEXO_QUESTION_RECEIVED
}
