/*
 * Links the app-rating interactors to the chat view through an EventBus. checkRatingStatus sends a
 * network-only read, and the answer comes back later through onInteractorResponse. When that
 * answer has a SHOW status, the helper stores the rating id and asks the view to show the rating
 * dialog. updateAppRatingStatus then sends the new status for that stored id. register must run
 * before checkRatingStatus, or the response is never delivered here, and unregister undoes it.
 */
package com.ixneria.android.ui.chat.presenters.chats

import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.apprating.ReadAppRating
import com.ixneria.android.core.interactors.apprating.UpdateAppRating
import com.ixneria.android.core.interactors.common.managers.apprating.RatingManager
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.model.entities.AppRatingEntity
import com.ixneria.android.core.model.entities.AppRatingStatus
import com.ixneria.android.ui.chat.views.chats.AppRatingView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AppRatingHelper constructor(private val appRatingView: AppRatingView,
                                  private val ratingManager: RatingManager,
                                  private val readAppRating: ReadAppRating,
                                  private val updateAppRating: UpdateAppRating,
                                  private val interactorBus: EventBus) {


    /**
     * Set only when a read response carries SHOW status, and null until then, which keeps
     * updateAppRatingStatus from sending anything.
     */
    var ratingId: String? = null

    fun register() {

        // The isRegistered check lets register be called more than once, since EventBus throws
        // when the same subscriber registers twice.
        if (!interactorBus.isRegistered(this)) {
            this.interactorBus.register(this)
        }
    }

    fun checkRatingStatus() {
        val request = ReadAppRating.Request()
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        readAppRating.execute(request)
    }

    fun updateAppRatingStatus(status: AppRatingStatus) {
        // Only a rating received with SHOW status can be updated
        if (ratingId != null) {
            val updateRequest = UpdateAppRating.Request(status)
            updateRequest.id = ratingId
            updateRequest.cachePolicyClass = NetworkOnlyRequest::class.java
            updateAppRating.execute(updateRequest)
        }
    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {

        // Every interactor response on the shared bus reaches this method, so the identity check
        // keeps only readAppRating responses and ignores those from updateAppRating.
        if (responseEvent.interactor == readAppRating) {

            val response = responseEvent.response as EntityResponse<AppRatingEntity>
            processReceivedAppRatingStatus(response.entity)
        }
    }

    private fun processReceivedAppRatingStatus(appRatingEntity: AppRatingEntity) {
        // Any status other than SHOW leaves ratingId and the view unchanged.
        when (appRatingEntity.status) {
            AppRatingStatus.SHOW -> {
                ratingId = appRatingEntity.id
                appRatingView.showPlayStoreRatingDialog()
            }
            else -> {
            }

        }
    }

    fun unregister() {
        if (interactorBus.isRegistered(this)) {
            this.interactorBus.unregister(this)
        }
    }


}
