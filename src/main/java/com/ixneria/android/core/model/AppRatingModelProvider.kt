/*
 * Serves app rating reads and rating status updates by passing each request and its optional
 * response to the shared request processor. Each call builds an anonymous ModelRequest that
 * overrides only networkRequest. The processor is therefore given a network step backed by the
 * rating network provider, and this class supplies no local storage step.
 */
package com.ixneria.android.core.model

import com.ixneria.android.core.interactors.apprating.ReadAppRating
import com.ixneria.android.core.interactors.apprating.UpdateAppRating
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider
import com.ixneria.android.core.interactors.common.requests.ModelRequest
import com.ixneria.android.core.interactors.common.requests.RequestProcessor
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.AppRatingEntity
import com.ixneria.android.core.model.network.AppRatingNetworkProvider

class AppRatingModelProvider(
    requestProcessor: RequestProcessor,
    val networkProvider: AppRatingNetworkProvider
) : ModelProvider<AppRatingEntity>(requestProcessor), AppRatingProvider {

    /**
     * The response may be null; it is forwarded to the processor untouched, together with the
     * request.
     */
    override fun readAppRating(
        request: ReadAppRating.Request,
        response: EntityResponse<AppRatingEntity>?
    ) {
        requestProcessor.execute(
            request,
            response,
            object :
                ModelRequest<ReadAppRating.Request, EntityResponse<AppRatingEntity>>() {
                override fun networkRequest(request: ReadAppRating.Request): EntityResponse<AppRatingEntity> {
                    return networkProvider.readAppRating(request)
                }
            }
        )
    }

    /**
     * Same shape as readAppRating, but the network step calls updateRatingStatus.
     */
    override fun updateAppRatingStatus(
        request: UpdateAppRating.Request,
        response: EntityResponse<AppRatingEntity>?
    ) {
        requestProcessor.execute(
            request,
            response,
            object :
                ModelRequest<UpdateAppRating.Request, EntityResponse<AppRatingEntity>>() {
                override fun networkRequest(request: UpdateAppRating.Request): EntityResponse<AppRatingEntity> {
                    return networkProvider.updateRatingStatus(request)
                }
            }
        )
    }
}
