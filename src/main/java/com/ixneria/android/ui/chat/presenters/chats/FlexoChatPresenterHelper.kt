/*
 * Chooses which message composer the chat view shows from a flexo status. start registers on the
 * bus, reads the status cache-first and subscribes to a realtime stream. Both paths end in
 * processFlexoStatus: INACTIVE shows the plain text composer for chatId, while WAITING and
 * QUESTION show the flexo composer. Responses and model-change events from GetFlexoStatus pass
 * through processResponse, which sends one network request when no entity came back, and an
 * interactor error falls back to the text composer. chatId must be set before a status arrives,
 * and stop must follow start.
 */
package com.ixneria.android.ui.chat.presenters.chats

import android.util.Log
import com.ixneria.android.chat.domain.Connectivity
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ModelChangedEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.CacheElseNetworkRequest
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity
import com.ixneria.android.core.model.entities.flexo.FlexoStatusType
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController
import com.ixneria.android.ui.chat.views.chats.ChatView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class FlexoChatPresenterHelper constructor(val view: ChatView,
                                           val getFlexoStatus: GetFlexoStatus,
                                           val interactorBus: EventBus,
                                           val flexoStatusRealTimeController: FlexoStatusRealTimeController,
                                           val connectivity: Connectivity) {

    var chatId: String? = null
    /**
     * Tags the network fallback request so that its response can be told apart from the
     * cache-first read, whose code stays unset.
     */
    val NETWORK_REQUEST_CODE = 1000
    private var statusSubscription: Subscription? = null


    fun start() {

        interactorBus.register(this)
        // A request code of 0 means readFlexoStatus leaves the code unset on this first read.
        readFlexoStatus(CacheElseNetworkRequest::class.java, 0)
        // The stream is observed on the main thread because processFlexoStatus updates the view.
        statusSubscription =
                flexoStatusRealTimeController.observable.observeOn(AndroidSchedulers.mainThread()).subscribe({ flexoStatus ->
                    processFlexoStatus(flexoStatus)
                })

    }

    private fun readFlexoStatus(cachePolicy: Class<*>, requestCode: Int) {
        val request = BaseRequest()
        request.cachePolicyClass = cachePolicy
        if (requestCode != 0) {
            request.code = requestCode
        }
        getFlexoStatus.execute(request)
    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {

        if (responseEvent.interactor == this.getFlexoStatus) {
            val response = responseEvent.response as EntityResponse<FlexoStatusEntity>
            processResponse(response)
        }
    }

    @Subscribe
    fun onModelChanged(event: ModelChangedEvent) {
        if (event.interactor == getFlexoStatus) {
            val response = event.response as EntityResponse<FlexoStatusEntity>
            processResponse(response)
        }
    }

    /**
     * Example: the cache read returns no entity and no code, so a network request goes out tagged
     * 1000. If that response also has no entity, its code is 1000, so no further request is sent.
     */
    private fun processResponse(response: EntityResponse<FlexoStatusEntity>) {
        val entity = response.entity
        if (entity != null) {
            processFlexoStatus(entity)

        }
        // With no status yet, ask the network once; the request code stops a repeat
        if (response.code != NETWORK_REQUEST_CODE && entity == null) {
            readFlexoStatus(NetworkThenCacheRequest::class.java, NETWORK_REQUEST_CODE)
        }
    }

    @Subscribe
    fun onErrorResponse(error: ErrorEvent) {
        // When the status cannot be read, the chat falls back to plain text input, so the user is
        // not left without a composer.
        if (error.interactor == this.getFlexoStatus) {
            showChatInput()
        }
    }

    private fun showChatInput() {
        // With chatId still null, nothing is shown, so the view keeps whatever composer it had.
        if (chatId != null) {
            view.setChatTextComposerView(chatId!!)
        }
    }

    private fun processFlexoStatus(flexoStatus: FlexoStatusEntity) {
        when (flexoStatus.type) {
            FlexoStatusType.INACTIVE -> {
                showChatInput()
                return
            }
            FlexoStatusType.WAITING -> {
                view.showFlexoComposerView()
                return

            }
            FlexoStatusType.QUESTION -> {
                view.showFlexoComposerView()
                return
            }
            else -> {
            }
        }
        // Only the else branch gets here, because each known status returns early.
        Log.d(this.javaClass.simpleName, "Unknown status")
    }

    fun stop() {
        interactorBus.unregister(this)
        // Dereferencing statusSubscription requires that start has already run, since start is the
        // only place it is assigned.
        if (!statusSubscription!!.isUnsubscribed) {
            statusSubscription!!.unsubscribe()
        }
    }
}
