/*
 * Forwards tracked events to the Facebook app events logger. Purchases go through logPurchase, and
 * other events are translated by toFacebook and dropped when no mapping exists. Properties are
 * ignored.
 */
package com.ixneria.android.managers.eventtracking

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.ixneria.android.core.interactors.common.managers.eventtracking.Reporter
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class FacebookReporter(private val appEventsLogger: AppEventsLogger) : Reporter {

    override fun sendEvent(event: Event) {
        if (event.name.equals("purchase", true)) {
           // Price defaults to "0" and currency to EUR. A non-numeric price or an unknown currency
           // code makes the BigDecimal or Currency.getInstance call throw.
           appEventsLogger.logPurchase(
                BigDecimal(event.attributes["price"] ?: "0"),
                Currency.getInstance((event.attributes["currency"] ?: "EUR").uppercase(Locale.ROOT)),
                Bundle().apply {
                  putString("content_name", event.attributes["title"] ?: "")
                  putString("fb_content_type", "product")
                }
            )
        } else {
            event.toFacebook()?.let { appEventsLogger.logEvent(it) }
        }
    }

    override fun setProperty(property: Property) {}
}
