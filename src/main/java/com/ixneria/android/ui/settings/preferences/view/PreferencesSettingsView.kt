/*
 * Lets the preferences presenter show a short text message on screen.
 */
package com.ixneria.android.ui.settings.preferences.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface PreferencesSettingsView : BaseView {

    fun showMessage(text: String)

}
