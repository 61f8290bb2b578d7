/*
 * Fans analytics events and user properties out to every registered reporter. The reporter list
 * can be replaced or extended at runtime, and a public flag limits how often the "chat_open" event
 * is sent.
 */
package com.ixneria.android.core.interactors.common.managers.eventtracking

import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property

object EventTracker {

    /**
     * This field only ever holds a mutable list, from its initial value or from the copy made in
     * setReporters, so the casts in the add methods hold.
     */
    private var reporters: List<Reporter> = mutableListOf()
    var chatOpensForFirstTime: Boolean = false

    fun setReporters(reporters: List<Reporter>) {
        this.reporters = reporters.toMutableList()
    }

    fun addReporter(reporter: Reporter) {
       (reporters as MutableList).add(reporter)
    }

    fun addReporters(reportersToAdd: List<Reporter>) {
        (reporters as MutableList).addAll(reportersToAdd)
    }

    fun sendEvent(event: Event) {
        // The name match ignores case. A chat open goes out only while the flag is true, and the
        // flag is then cleared, so it has to be set again before the next one is sent.
        if (event.name.equals("chat_open", true)) {
            if (chatOpensForFirstTime) {
                sendToAllReporters(event)
                chatOpensForFirstTime = false
            }
        } else {
            sendToAllReporters(event)
        }
    }

    private fun sendToAllReporters(event: Event) {
        reporters.forEach { reporter -> reporter.sendEvent(event) }
    }

    fun setProperty(property: Property) {
        reporters.forEach { reporter -> reporter.setProperty(property) }
    }
}
