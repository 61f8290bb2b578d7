/*
 * Network contract for app rating: one call reads the rating and one updates its status, and both
 * return the rating wrapped in an EntityResponse.
 */
package com.ixneria.android.core.model.network

import com.ixneria.android.core.interactors.apprating.ReadAppRating
import com.ixneria.android.core.interactors.apprating.UpdateAppRating
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.AppRatingEntity

interface AppRatingNetworkProvider {
    /**
     * Both methods declare NetworkProviderException, so Java callers must handle it and Kotlin
     * callers should expect it.
     */
    @Throws(NetworkProviderException::class)
    fun readAppRating(request: ReadAppRating.Request) : EntityResponse<AppRatingEntity>

    @Throws(NetworkProviderException::class)
    fun updateRatingStatus(request: UpdateAppRating.Request) : EntityResponse<AppRatingEntity>
}
