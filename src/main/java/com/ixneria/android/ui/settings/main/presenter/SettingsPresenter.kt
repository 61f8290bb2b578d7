/*
 * Chooses which settings sub-screen to show for the logged user. On resume it registers on the bus
 * and branches on the user's role: therapists get their fragment immediately, and customers
 * trigger a GetCustomer request. The reply to that request picks either the guest or the
 * identified-user fragment. A missing or unhandled role opens sign-in. Unregistering in onPause
 * means a customer reply that arrives after pause is not handled here.
 */
package com.ixneria.android.ui.settings.main.presenter

import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest
import com.ixneria.android.core.interactors.user.GetCustomer
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.core.model.entities.CustomerEntity
import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.core.model.entities.UserRole
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.main.view.SettingsView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SettingsPresenter(
    interactorBus: EventBus,
    router: Router,
    resourceManager: ResourceManager,
    chatReconnectionManager: ChatReconnectionManager,
    view: SettingsView,
    readCustomer: GetCustomer,
    getUserMe: GetUserMe
) : BaseViewPresenter<SettingsView>(
    interactorBus,
    router,
    resourceManager,
    chatReconnectionManager,
    view
) {

    /**
     * Loaded through the base class on first access and then fixed for the presenter's lifetime,
     * so a role change needs a new presenter.
     */
    private val user: UserEntity by lazy {
        super.getLoggedUser(getUserMe)
    }

    private val readCustomer: GetCustomer

    init {
        this.readCustomer = readCustomer
    }
    override fun onDestroy() {

    }

    override fun onResume() {
        interactorBus.register(this)
        view.setTitle(resourceManager.getSettingsTitle())

        if (user == null) {
            router.openSignIn()
        }

        // A null role and any role other than customer or therapist both open sign-in.
        user.getRole()?.also {
            when (it) {
                UserRole.CUSTOMER -> {
                    getCustomer()
                }
                UserRole.THERAPIST -> {
                    view.showTherapistFragment()
                }
                else -> {
                    router.openSignIn()
                }
            }
        } ?: router.openSignIn()
    }

    private fun getCustomer() {
        // Requests the customer record for the logged user's id. It can be served from cache after
        // the network attempt.
        val request = GetCustomer.Request().apply {
            userId = user.getId()
            cachePolicyClass = NetworkThenCacheRequest::class.java
        }
        readCustomer.execute(request)
    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        // Only replies from readCustomer are handled. The entity is expected to be a
        // CustomerEntity, and any other type throws on the cast.
        if (responseEvent.interactor == readCustomer) {
            val customer = responseEvent.response.entity as CustomerEntity
            processCustomer(customer)
        }
    }

    private fun processCustomer(customerEntity: CustomerEntity) {
        // The guest fragment is shown only when both the customer record and the user's email
        // report guest. In every other case the role decides.
        if (customerEntity.isGuest() && user.email.isGuest()) {
            view.showGuestUserFragment()
        } else {
            // Therapists get their fragment, while customers, other roles and a null role all get
            // the identified-user fragment.
            user.getRole()?.also {
                when (it) {
                    UserRole.CUSTOMER -> {
                        view.showIdentifiedUserFragment()
                    }
                    UserRole.THERAPIST -> {
                        view.showTherapistFragment()
                    }
                    else -> {
                        view.showIdentifiedUserFragment()
                    }
                }
            }?: view.showIdentifiedUserFragment()
        }
    }

    override fun onPause() {
        interactorBus.unregister(this)
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

}
