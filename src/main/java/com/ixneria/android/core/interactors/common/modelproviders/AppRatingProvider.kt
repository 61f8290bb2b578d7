/*
 * Data-source contract behind the rating interactors. Each call takes the interactor's request
 * together with a nullable response to complete.
 */
package com.ixneria.android.core.interactors.common.modelproviders

import com.ixneria.android.core.interactors.apprating.ReadAppRating
import com.ixneria.android.core.interactors.apprating.UpdateAppRating
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.AppRatingEntity

interface AppRatingProvider {

    /**
     * The request carries the lowercased platform name.
     */
    fun readAppRating(request: ReadAppRating.Request, response: EntityResponse<AppRatingEntity>?)

    fun updateAppRatingStatus(request: UpdateAppRating.Request, response: EntityResponse<AppRatingEntity>?)

}
