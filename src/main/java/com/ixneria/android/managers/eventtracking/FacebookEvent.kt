/*
 * Holds a Facebook event name, its optional parameters and an optional value.
 */
package com.ixneria.android.managers.eventtracking

import android.os.Bundle

data class FacebookEvent(
        val name: String,
        val bundle: Bundle?,
        val valueToSum: Double? = null)
