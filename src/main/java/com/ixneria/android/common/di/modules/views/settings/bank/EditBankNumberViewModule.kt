/*
 * Supplies the bank number editing screen. The activity given to the constructor is bound as
 * EditBankNumberView, and that view goes into a single EditBankNumberPresenter per scope, together
 * with the bank number update interactor and the shared bus, router and resources.
 */
package com.ixneria.android.common.di.modules.views.settings.bank

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.bank.presenter.EditBankNumberPresenter
import com.ixneria.android.ui.settings.bank.view.EditBankNumberActivity
import com.ixneria.android.ui.settings.bank.view.EditBankNumberView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class EditBankNumberViewModule(private val activity: EditBankNumberActivity) {

    /**
     * The word Help in these provider names has no effect on injection. Dagger binds by return
     * type, so this method serves EditBankNumberView requests.
     */
    @Provides
    @PerActivity
    fun provideHelpView(): EditBankNumberView = activity as EditBankNumberView

    @Provides
    @PerActivity
    fun provideHelpPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: EditBankNumberView,
        readFastAssignment: ReadFastAssignment,
        updateBankNumber: UpdateTherapistsBankNumber
    ): EditBankNumberPresenter {
        // Within one scope, every request for the presenter yields this single instance, because
        // @PerActivity makes Dagger cache the first result.
        return EditBankNumberPresenter(
            interactorBus, router, resourceManager, chatReconnectionManager,
            view, readFastAssignment, updateBankNumber
        )
    }
}
