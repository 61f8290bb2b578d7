/*
 * Keeps per-user app-rating state in a private SharedPreferences file: whether the rating prompt
 * is still enabled, and the first subscription date. Every access goes through sharedPreferences,
 * which looks up the logged user on each read and is null when there is no valid user. Without a
 * valid user, disable does nothing and the checks return false. shouldSuggestToRateApp combines
 * this state with the user's client role and a subscription older than 60 days.
 */
package com.ixneria.android.managers.apprate

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.ixneria.android.common.utils.TimeUtils
import com.ixneria.android.core.common.constants.BuildTypes
import com.ixneria.android.core.interactors.common.managers.apprating.RatingManager
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.model.entities.UserEntity

class AndroidAppRatingManager(
        private val context: Context,
        private val keychainProvider: KeychainProvider
) : RatingManager {

    private val ratingSharedPreferenceName = "rating"
    private val enabledKey = "enabled"
    private val firstSubscriptionDateKey = "first_subscription_date"

    /**
     * Recomputed on every access, so after a user switch it opens that user's own file, named
     * rating plus the user id.
     */
    private val sharedPreferences: SharedPreferences?
        get() = if (userIsValid()) {
            context.getSharedPreferences(ratingSharedPreferenceName + (keychainProvider.loggedUser.entity as UserEntity).id, Context.MODE_PRIVATE)
        } else null

    private val startSubscriptionDate: Long
        get() = if (sharedPreferences != null) sharedPreferences!!.getLong(firstSubscriptionDateKey, System.currentTimeMillis()) else System.currentTimeMillis()

    private fun userIsValid(): Boolean {
        return keychainProvider.loggedUser.entity != null && !TextUtils.isEmpty((keychainProvider.loggedUser.entity as UserEntity).id)
    }

    override fun disable() {
        sharedPreferences?.edit()?.putBoolean(enabledKey, false)
                ?.apply()
    }

    override fun isEnabled(): Boolean {
        return sharedPreferences?.getBoolean(enabledKey, true) ?: false
    }

    override fun shouldSuggestToRateApp(): Boolean {
        // The && chain short-circuits, so the UserEntity cast below only runs after a valid user
        // has given non-null preferences.
        return BuildTypes.valueOf("release") != BuildTypes.qa
                && sharedPreferences != null
                && (keychainProvider.loggedUser.entity as UserEntity).role.isClient()
                && isEnabled()
                && userIsSuscribedMoreThanTwoMonths()
    }

    private fun userIsSuscribedMoreThanTwoMonths(): Boolean {
        // The stored start date must be strictly older than 60 days before now.
        return startSubscriptionDate < System.currentTimeMillis() - TimeUtils.convertTime(60L, TimeUtils.DAY, TimeUtils.MILLISECOND)
    }

    override fun setStartSubscriptionDate(startSubscriptionDateMillis: Long) {
        val preferences = sharedPreferences
        // -1 stands for no stored date, so only the first call for each user writes a date and
        // later calls keep it.
        if (preferences != null && preferences.getLong(firstSubscriptionDateKey, -1) < 0) {
            val editor = preferences.edit()
            editor.putLong(firstSubscriptionDateKey, startSubscriptionDateMillis)
            editor.apply()
        }
    }
}
