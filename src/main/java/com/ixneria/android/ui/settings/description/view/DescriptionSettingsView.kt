/*
 * View contract for filling the description field, drawing the length counter and reporting
 * errors.
 */
package com.ixneria.android.ui.settings.description.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface DescriptionSettingsView: BaseView {

    fun setDescription(description: String)

    fun setCounter(setCounter: String)

    fun showError()

}
