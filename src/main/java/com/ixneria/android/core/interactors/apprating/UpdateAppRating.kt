/*
 * Changes the app rating status through the rating provider, and is shaped like the read
 * interactor apart from its request type.
 */
package com.ixneria.android.core.interactors.apprating

import com.ixneria.android.core.interactors.common.BaseInteractor
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.AppRatingEntity
import com.ixneria.android.core.model.entities.AppRatingStatus

import org.greenrobot.eventbus.EventBus

class UpdateAppRating(
    interactorBus: EventBus,
    modelBus: EventBus,
    threadManager: ThreadManager,
    private val appRatingProvider: AppRatingProvider
) : BaseInteractor<UpdateAppRating.Request, EntityResponse<AppRatingEntity>>(interactorBus, modelBus, threadManager) {

    override fun processRequest() {
        // The request and response come from the base class, so this hands the provider the status
        // to store and the object that receives the updated entity.
        appRatingProvider.updateAppRatingStatus(request, response)
    }

    /**
     * Unlike the read request, this one extends EntityRequest and carries the new status.
     */
    class Request(val status: AppRatingStatus) : EntityRequest()

}
