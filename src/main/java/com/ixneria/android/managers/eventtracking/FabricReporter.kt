/*
 * Implements Reporter with empty bodies: the events and properties passed in are ignored, and the
 * Bundle given to the constructor is never read.
 */
package com.ixneria.android.managers.eventtracking

import android.os.Bundle
import com.ixneria.android.core.interactors.common.managers.eventtracking.Reporter
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property

class FabricReporter(private val fabricAnswers: Bundle) : Reporter {

    override fun sendEvent(event: Event) {
    }

    private fun addCustomAttrs(attributes: Map<String, String>?, answersEvent: Bundle) {
    }

    override fun setProperty(property: Property) {

    }
}
