/*
 * Converts an Event's attributes into a Firebase parameter Bundle, or returns null when the
 * attributes are null.
 */
package com.ixneria.android.managers.eventtracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event

internal fun Event.attributesBundle(): Bundle? {
    return attributes?.let { map ->
        Bundle().also {
            // Price becomes the numeric VALUE parameter and throws NumberFormatException if it is
            // not numeric. Transaction becomes TRANSACTION_ID, and other keys are copied as
            // strings.
            for (key in map.keys) {
                when {
                    key.equals("price", ignoreCase = true) -> {
                        it.putDouble(FirebaseAnalytics.Param.VALUE, map[key]!!.toDouble())
                    }
                    key.equals("transaction", ignoreCase = true) -> {
                        it.putString(FirebaseAnalytics.Param.TRANSACTION_ID, map[key])
                    }
                    else -> {
                        it.putString(key, map[key])
                    }
                }
            }
        }
    }
}
