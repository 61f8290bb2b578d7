/*
 * Sends tracked events and user properties to Firebase Analytics. Two event names are renamed, and
 * attributes are converted with attributesBundle.
 */
package com.ixneria.android.managers.eventtracking

import com.google.firebase.analytics.FirebaseAnalytics
import com.ixneria.android.core.interactors.common.managers.eventtracking.Reporter
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property

class FirebaseReporter(private val firebaseAnalytics: FirebaseAnalytics) : Reporter {

    override fun sendEvent(event: Event) {
        val eventName = when {
            event.name.equals("purchase", ignoreCase = true) -> "ecommerce_purchase"
            event.name.equals("1st_chat_interaction", ignoreCase = true) -> {
                // The replace ignores case, so "1ST_Chat_Interaction" becomes
                // "first_Chat_Interaction" and the rest of the casing is kept.
                event.name.replace("1st", "first", ignoreCase = true)
            }
            else -> event.name
        }
        firebaseAnalytics.logEvent(eventName, event.attributesBundle())
    }

    override fun setProperty(property: Property) {
        // A userId property also sets the Firebase user id, and like every other property it is
        // still stored as a user property below.
        if (property.name.compareTo("userId", ignoreCase = true) == 0) {
            firebaseAnalytics.setUserId(property.value)
        }
        firebaseAnalytics.setUserProperty(property.name, property.value)
    }
}
