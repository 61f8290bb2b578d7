/*
 * Reads the stored app rating by passing the request and response objects held by the interactor
 * base class to the rating provider.
 */
package com.ixneria.android.core.interactors.apprating

import com.ixneria.android.core.interactors.common.BaseInteractor
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.AppRatingEntity

import org.greenrobot.eventbus.EventBus

class ReadAppRating(
    interactorBus: EventBus,
    modelBus: EventBus,
    threadManager: ThreadManager,
    private val appRatingProvider: AppRatingProvider
) : BaseInteractor<ReadAppRating.Request, EntityResponse<AppRatingEntity>>(interactorBus, modelBus, threadManager) {

    override fun processRequest() {
        // This method only delegates. The provider fills or posts the response, and the base class
        // owns the threading and buses.
        appRatingProvider.readAppRating(request, response)
    }

    class Request(platform: String = "android") : BaseRequest() {
        /**
         * Lowercasing uses the invariant locale, so "Android" and "android" produce the same
         * value. If no platform is passed, it defaults to "android".
         */
        val platform = platform.lowercase()
    }

}
