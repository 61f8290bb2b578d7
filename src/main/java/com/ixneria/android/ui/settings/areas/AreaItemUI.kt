/*
 * Turns a stored area entity into the row model the area settings list shows, copying each field
 * across one-to-one without resolving any text.
 */
package com.ixneria.android.ui.settings.areas

import com.ixneria.android.core.model.entities.AreasEntity
import com.ixneria.android.ui.common.utils.ResourceManager

fun AreasEntity.toUI(resourceManager: ResourceManager) =
    AreasItemUI(
        areaTitle = areaTextID,
        areaId = areaID,
        active = isActive,
        id = subAreaID,
        title = subAreaTextID,
        total = totalSubAreas,
        totalActive = totalEnable,
        visible = visible
    )
