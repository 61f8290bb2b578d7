/*
 * Translates the app's Event into Facebook app event calls. toFacebook maps a known event name to
 * a Facebook name, works out an optional valueToSum and builds a parameter Bundle from the
 * attributes. The logEvent extension then picks the logger overload that matches which of bundle
 * and valueToSum are present.
 */
package com.ixneria.android.managers.eventtracking

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import java.util.Locale

/**
 * Each null field selects the overload that leaves it out, so an absent field is never sent as a
 * placeholder.
 */
fun AppEventsLogger.logEvent(event: FacebookEvent) {
        if (event.bundle == null) {
                if (event.valueToSum == null) {
                        logEvent(event.name)
                } else {
                        logEvent(event.name, event.valueToSum)
                }
        } else {
                if (event.valueToSum == null) {
                        logEvent(event.name, event.bundle)
                } else {
                        logEvent(event.name, event.valueToSum, event.bundle)
                }
        }
}

internal fun Event.toFacebook(): FacebookEvent? {
        // The name is lowercased before matching, so "Chat_Open" also maps. Names outside this
        // list give null, and FacebookReporter drops those events.
        val facebookEventName = when (name.lowercase(Locale.ROOT)) {
                "chat_open" -> "fb_mobile_complete_registration"
                "1st_chat_interaction" -> "Contact"
                "open_plans" -> "fb_mobile_content_view"

                "email_sent" -> "Lead"
                "payment_request" -> "fb_mobile_initiated_checkout"
               "start_trial" -> "StartTrial"
                "select_plan" -> "fb_mobile_add_to_cart"

                else -> null
        }

        // Example: select_plan with price "9.99" gives fb_mobile_add_to_cart with 9.99. A missing
        // price gives null, and a non-numeric price throws NumberFormatException.
        val valueToSum = when(facebookEventName) {
                "fb_mobile_complete_registration" -> 0.0
                "StartTrial",
                "fb_mobile_add_to_cart" -> attributes["price"]?.toDouble()
                else -> null
        }

        return facebookEventName?.let {
                FacebookEvent(it, getAttributesBundle(), valueToSum)
        }
}

private fun Event.getAttributesBundle(): Bundle? {
        val bundle = Bundle()
        // Keys match case-insensitively. Price and transaction are dropped, title becomes
        // fb_content, currency becomes an uppercased fb_currency, and other keys are copied
        // unchanged.
        attributes?.let {
                for (key in it.keys) {
                        when {
                                key.equals("price", ignoreCase = true) -> {}
                                key.equals("transaction", ignoreCase = true) -> {}
                                key.equals("title", ignoreCase = true) -> {
                                        bundle.putString("fb_content", it[key])
                                }
                                key.equals("currency", ignoreCase = true) -> {
                                        bundle.putString("fb_currency", it[key]?.uppercase(Locale.ROOT) ?: "EUR")
                                }
                                else -> {
                                        bundle.putString(key, it[key])
                                }
                        }
                }
                // Runs after the loop, so for chat_open it replaces any currency attribute with
                // EUR.
                if (name.lowercase(Locale.ROOT) == "chat_open") {
                        bundle.putString("fb_currency", "EUR")
                }
                return bundle
        } ?: return null
}
