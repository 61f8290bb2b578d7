/*
 * Wires a FlexoInputFragment into a fragment-scoped graph. The fragment serves as FlexoInputView,
 * an answer-options adapter sends taps back to it, and the presenter combines the Flexo
 * interactors, the real-time controllers and connectivity. The real-time controllers come from the
 * application-scoped module, so this presenter shares them with any other injector instead of
 * owning its own.
 */
package com.ixneria.android.common.di.modules.views.flexo

import com.ixneria.android.chat.domain.Connectivity
import com.ixneria.android.common.di.scopes.PerFragment
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion
import com.ixneria.android.core.interactors.flexo.GetFlexoQuestion
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus
import com.ixneria.android.core.realtime.controller.FlexoQuestionRealTimeController
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.flexo.adapter.AnswerOptionsAdapter
import com.ixneria.android.ui.flexo.presenter.FlexoInputPresenter
import com.ixneria.android.ui.flexo.view.FlexoInputFragment
import com.ixneria.android.ui.flexo.view.FlexoInputView
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.greenrobot.eventbus.EventBus

@Module
class FlexoInputViewModule(private val flexoInputFragment: FlexoInputFragment) {

    @PerFragment
    @Provides
    fun provideFlexoInputView(): FlexoInputView {
        return flexoInputFragment
    }

    @PerFragment
    @Provides
    fun provideAnswerOptionsAdapter(): AnswerOptionsAdapter {

        // Each item the adapter passes to this callback goes straight to the fragment's
        // onAnswerClick, so answer handling starts in the fragment and not in the adapter.
        return AnswerOptionsAdapter {
            flexoInputFragment.onAnswerClick(it)
        }
    }

    @PerFragment
    @Provides
    fun provideFlexoInputPresenter(
        router: Router,
        @Named("interactorBus") interactorBus: EventBus,
        resourceManager: ResourceManager,
        view: FlexoInputView,
        reconnectionManager: ChatReconnectionManager,
        getFlexoStatus: GetFlexoStatus,
        getFlexoQuestion: GetFlexoQuestion,
        answerToFlexoQuestion: AnswerToFlexoQuestion,
        answerOptionAdapter: AnswerOptionsAdapter,
        flexoStatusRealTimeController: FlexoStatusRealTimeController,
        flexoQuestionRealTimeController: FlexoQuestionRealTimeController,
        connectivity: Connectivity
    ): FlexoInputPresenter {
        // The positional order differs from the parameter list, with getFlexoQuestion placed
        // before getFlexoStatus. The last bus argument is EventBus.getDefault(), which is taken
        // directly here and not resolved from the graph.
        return FlexoInputPresenter(
            interactorBus, router,
            resourceManager, reconnectionManager,
            view, getFlexoQuestion, getFlexoStatus,
            answerToFlexoQuestion, answerOptionAdapter,
            flexoStatusRealTimeController, flexoQuestionRealTimeController,
            connectivity, EventBus.getDefault()
        )
    }
}
