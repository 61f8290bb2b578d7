package com.ixneria.android.ui.settings.main.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

/**
 * Lets the settings presenter choose which settings fragment to show for the current kind of user.
 */
interface SettingsView : BaseView {

    /**
     * Shows a guest user fragment
     */
    fun showGuestUserFragment()

    /**
     * Shows a Identified user fragment
     */
    fun showIdentifiedUserFragment()

    /**
     * Shows a Therapist fragment
     */
    fun showTherapistFragment()
}
