/*
 * Gives Dagger a Factory for GetTherapyPauses backed by
 * TherapyPausesModule.provideGetTherapyPauses. The constructor only keeps references. On get(),
 * the factory pulls the pause provider, interactor bus, model bus and thread manager from their
 * providers, and the module reorders them for the interactor's constructor. The module creates a
 * new object each time, so repeated calls return distinct instances.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapyPausesModule_ProvideGetTherapyPausesFactory implements Factory<GetTherapyPauses> {
    private final TherapyPausesModule module;
    private final Provider<TherapyPauseProvider> therapyPauseProvider;
    /**
     * Both bus providers are of type Provider<EventBus>, so the interactor bus must stay ahead of
     * the model bus in every call that builds this factory.
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;

    public TherapyPausesModule_ProvideGetTherapyPausesFactory(TherapyPausesModule module ,  Provider<TherapyPauseProvider> therapyPauseProvider,  Provider<EventBus> interactorBus,  Provider<EventBus> modelBusProvider,  Provider<ThreadManager> threadManagerProvider) {
        this.module = module;
        this.therapyPauseProvider = therapyPauseProvider;
        this.interactorBusProvider = interactorBus;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    @Override
    public GetTherapyPauses get() {
        return Preconditions.checkNotNull(
                module.provideGetTherapyPauses(therapyPauseProvider.get(), interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same result as the constructor, typed as the Factory interface.
     */
    public static Factory<GetTherapyPauses> create(TherapyPausesModule module, Provider<TherapyPauseProvider> therapyPauseProvider, Provider<EventBus> interactorBus, Provider<EventBus> modelBus, Provider<ThreadManager> threadManager) {
        return new TherapyPausesModule_ProvideGetTherapyPausesFactory(module, therapyPauseProvider, interactorBus, modelBus, threadManager);
    }
}
