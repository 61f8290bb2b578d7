/*
 * View contract through which the presenter fills the capacity field.
 */
package com.ixneria.android.ui.settings.capacity.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface CapacitySettingsView: BaseView {

    fun setCapacity(capacity: Int)

}
