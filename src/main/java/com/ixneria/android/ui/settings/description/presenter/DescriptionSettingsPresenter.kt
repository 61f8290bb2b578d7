/*
 * Drives the description editing screen over an EventBus. While resumed, it is registered on the
 * bus, asks GetUserMe for the user and fills the field. Saving sends the text through
 * ChangeUserDescription while the view is blocked. Replies come back as bus events, and each
 * handler checks the emitting interactor by identity, so events from other interactors are
 * ignored. A successful save returns RESULT_OK to the calling screen; a failed one only unblocks
 * the view.
 */
package com.ixneria.android.ui.settings.description.presenter

import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest
import com.ixneria.android.core.interactors.user.ChangeUserDescription
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DescriptionSettingsPresenter(interactorBus: EventBus, router: Router, resourceManager: ResourceManager,
                                   chatReconnectionManager: ChatReconnectionManager,
                                   view: DescriptionSettingsView, private val user: GetUserMe,
                                   private val changeDescription: ChangeUserDescription)
    : BaseViewPresenter<DescriptionSettingsView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    override fun onStart() {
        view.setTitle(resourceManager.myDescriptionTitle)
    }

    override fun onStop() {}

    override fun onResume() {
        super.onResume()
        // Registration lasts from here until onPause, so replies that arrive while paused are not
        // delivered to this presenter.
        interactorBus.register(this)
        // Resets the counter to zero length. Once the user loads, setDescription sets the text,
        // the activity's text watcher fires, and the counter is redrawn with the real length.
        onTextChange(0)
        getUser()
    }

    private fun getUser() {
        val request = EntityRequest()
        request.cachePolicyClass = NetworkThenCacheRequest::class.java
        user.execute(request)
    }

    private fun loadDescription(user: UserEntity) {
        view.setDescription(user.description)
    }

    fun onTextChange(length: Int) {
        view.setCounter(resourceManager.getCounterText(length))
    }

    fun onSaveClick(text: String) {
        if (text.length < 900) {
            view.showTextDialog(resourceManager.genericErrorTitle,
                    resourceManager.descriptionFormatErrorText,
                    resourceManager.defaultNeutralDialogButton)
            return
        }

        // The view stays blocked until onInteractorResponse or onErrorResponse sees
        // changeDescription answer.
        view.blockView()
        val request = ChangeUserDescription.Request()
        request.description = text
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        changeDescription.execute(request)
    }

    fun onCloseClick() {
        router.goBack()
    }

    override fun onDestroy() {}

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        if (responseEvent.interactor === user) {
            // The response entity is untyped, so it is cast here; anything other than a UserEntity
            // throws ClassCastException.
            loadDescription(responseEvent.response.entity as UserEntity)
        }
        if (responseEvent.interactor === changeDescription) {
            view.unBlockView()
            // Result code handed back to the calling screen
            router.goBackOnActivityResult(BundleConstants.RESULT_OK)
        }
    }

    @Subscribe
    fun onErrorResponse(errorEvent: ErrorEvent) {
        // Only the save has an error path; a failed user fetch leaves the field as it was.
        if (errorEvent.interactor === changeDescription) {
            view.unBlockView()
        }
    }

    override fun onPause() {
        super.onPause()
        interactorBus.unregister(this)
    }
}
