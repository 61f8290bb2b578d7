/*
 * Creates a guest user: before handing the request to the register provider, it makes sure the
 * request carries a language. A blank language is filled in from the language reported by the
 * location provider.
 */
package com.ixneria.android.core.interactors.user

import com.ixneria.android.core.interactors.common.BaseInteractor
import com.ixneria.android.core.interactors.common.managers.system.LocationProvider
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.GuestUserCredentialsEntity

import org.greenrobot.eventbus.EventBus

class CreateGuestUser constructor(
    interactorBus: EventBus,
    modelBus: EventBus,
    threadManager: ThreadManager,
    private val registerProvider: RegisterProvider,
    private val locationProvider: LocationProvider
) : BaseInteractor<CreateGuestUser.Request, EntityResponse<GuestUserCredentialsEntity>>(
    interactorBus,
    modelBus,
    threadManager
) {

    data class Request(
        var language: String = ""
    ) : BaseRequest()

    /**
     * The language is written onto the request object itself, so createUserAsGuest and anyone else
     * holding this request see the resolved value. A non-blank language from the caller passes
     * through unchanged.
     */
    override fun processRequest() {
        if (request.language.isBlank()) {
            request.language = defaultLanguage()
        }

        registerProvider.createUserAsGuest(request, response)
    }

    /**
     * Only "es" is kept as is; "en" and every other value, for example "fr", become "en".
     */
    private fun defaultLanguage(): String {
        return when (locationProvider.getLanguage()) {
            "es" -> "es"
            "en" -> "en"
            else -> "en"
        }
    }
}
