/*
 * Maps the stage id of a chosen answer option to a fixed analytics event and sends it through
 * EventTracker.
 */
package com.ixneria.android.ui.flexo.presenter

import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.ui.flexo.view.AnswerOption

class FlexoEventTrackerPresenterHelper : FlexoEventTracker {

    override fun processAnswerForAnalytics(answerOption: AnswerOption) {
        // Only these two stage ids produce an event, and every matching call sends a new one; any
        // other stage id sends nothing.
        when (answerOption.stageId) {
            "1_3" -> {
                EventTracker.sendEvent(
                    Event(
                        "1st_chat_interaction"
                    )
                )
            }
            "105_408" -> {
                EventTracker.sendEvent(
                    Event(
                        "email_sent"
                    )
                )
            }
        }
    }
}
