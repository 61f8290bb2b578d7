/*
 * Builds the therapist account screen's presenter for Dagger. The activity passed to the
 * constructor becomes the TherapistAccountView binding, and that view is injected back into the
 * presenter alongside the user, sign-out, chat, assignment and clipboard collaborators. Both
 * bindings are @PerActivity, so within one component the view and the presenter are each created
 * once and then reused.
 */
package com.ixneria.android.common.di.modules.views.settings.account

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.core.interactors.user.SignOut
import com.ixneria.android.managers.chat.ChatManager
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.account.presenter.TherapistAccountPresenter
import com.ixneria.android.ui.settings.account.view.TherapistAccountActivity
import com.ixneria.android.ui.settings.account.view.TherapistAccountView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class TherapistAccountViewModule(private val activity: TherapistAccountActivity) {

    /**
     * Dagger calls this whenever TherapistAccountView is requested, including for the presenter's
     * view parameter below, and always receives the held activity.
     */
    @Provides
    @PerActivity
    fun provideTherapistAccountView(): TherapistAccountView = activity as TherapistAccountView

    @Provides
    @PerActivity
    fun provideTherapistAccountPresenter(
            @Named("interactorBus") interactorBus: EventBus,
            router: Router,
            resourceManager: ResourceManager,
            chatReconnectionManager: ChatReconnectionManager,
            view: TherapistAccountView,
            getUserMe: GetUserMe,
            signOut: SignOut,
            chatManager: ChatManager,
            readFastAssignment: ReadFastAssignment,
            clipboardManager: ClipboardManager
    ): TherapistAccountPresenter {
        // The constructor takes chatManager before signOut, which is the reverse of this parameter
        // list. Because their types differ, the compiler rejects a swap, but any edit here must
        // follow the constructor's order.
        return TherapistAccountPresenter(
                interactorBus,
                router,
                resourceManager,
                chatReconnectionManager,
                view,
                getUserMe,
                chatManager,
                signOut,
                readFastAssignment,
                clipboardManager
        )
    }
}
