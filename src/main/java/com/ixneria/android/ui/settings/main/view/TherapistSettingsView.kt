/*
 * Callbacks the therapist settings presenter uses to set notification and security-code controls.
 */
package com.ixneria.android.ui.settings.main.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface TherapistSettingsView : BaseView {

    fun showNotifications(activated: Boolean)

    fun enableSecurity()

    fun disableSecurity()

}
