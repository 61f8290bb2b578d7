/*
 * Declares the screen operations for the areas settings list: replacing or appending entries,
 * showing the selected-count text and scrolling to a position.
 */
package com.ixneria.android.ui.settings.areas.view

import com.ixneria.android.core.model.entities.AreasEntity
import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface AreasSettingsView : BaseView{

    fun addArea(area: AreasEntity)


    fun setAreas(areas: List<AreasEntity>)


    fun setTotalSelectedAreas(text: String)


    fun scrollToPosition(position: Int)
}
