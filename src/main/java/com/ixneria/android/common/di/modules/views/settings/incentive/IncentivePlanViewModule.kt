/*
 * Supplies the incentive plan screen with its view, presenter and list adapter. The activity given
 * to the constructor serves as the view. The presenter is built from graph bindings plus that view
 * and the therapist level interactor, and the adapter is created fresh here.
 */
package com.ixneria.android.common.di.modules.views.settings.incentive

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.incentive.presenter.IncentivePlanPresenter
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanActivity
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanView

import dagger.Module
import dagger.Provides

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class IncentivePlanViewModule(private val activity: IncentivePlanActivity) {

    @PerActivity
    @Provides
    fun provideView(): IncentivePlanView = activity

    @PerActivity
    @Provides
    fun providePresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: IncentivePlanView,
        getTherapistLevel: GetTherapistLevel,
    ): IncentivePlanPresenter {
        return IncentivePlanPresenter(
            interactorBus,
            router,
            resourceManager,
            chatReconnectionManager,
            view,
            getTherapistLevel,
        )
    }

    /**
     * Under the activity scope one adapter is created per component, so every injection point in
     * that component shares the same instance and its contents.
     */
    @PerActivity
    @Provides
    fun provideAdapter(): SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
}
