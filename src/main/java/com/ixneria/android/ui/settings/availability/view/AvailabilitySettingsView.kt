/*
 * Declares the view call that shows a stored availability code.
 */
package com.ixneria.android.ui.settings.availability.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface AvailabilitySettingsView : BaseView {
    fun setAvailability(id: Int)
}
