/*
 * Contract for deciding when to suggest rating the app and switching that off.
 */
package com.ixneria.android.core.interactors.common.managers.apprating

interface RatingManager {

    fun shouldSuggestToRateApp() : Boolean

    fun disable()

    fun isEnabled() : Boolean

    fun setStartSubscriptionDate(startSubscriptionDateMillis: Long)

}
