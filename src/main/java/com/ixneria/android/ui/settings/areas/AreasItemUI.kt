/*
 * Row model for area settings; a null or empty title marks a header row.
 */
package com.ixneria.android.ui.settings.areas

data class AreasItemUI(
    val areaTitle: String,
    val areaId: Int,
    val active: Boolean? = false,
    val id: Int?,
    val title: String?,
    val totalActive: Int?,
    val total: Int?,
    val visible: Boolean?,
)
