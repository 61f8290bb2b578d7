/*
 * Drives the help screen. On start it puts the help title from the resource manager on the view,
 * and each of its three click handlers asks the router to open the FAQ, the terms and conditions,
 * or the privacy policy.
 */
package com.ixneria.android.ui.help.presenter

import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.help.view.HelpView
import org.greenrobot.eventbus.EventBus

class HelpPresenter(
    interactorBus: EventBus,
    router: Router,
    resourceManager: ResourceManager,
    chatReconnectionManager: ChatReconnectionManager,
    view: HelpView
) : BaseViewPresenter<HelpView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    override fun onStart() {
        view.setTitle(resourceManager.getHelpTitle())
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    fun onSupportClick() {
        // The true flag is passed to the router's FAQ opener unchanged; what it selects is up to
        // Router.
        router.openFaq(true)
    }

    fun onTermsClick() {
        router.openTermsAndConditions()
    }

    fun onPrivacyClick() {
        router.openPrivacyPolicy()
    }
}
