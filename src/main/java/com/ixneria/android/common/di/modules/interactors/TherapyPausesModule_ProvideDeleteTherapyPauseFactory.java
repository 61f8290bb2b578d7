/*
 * Supplies DeleteTherapyPause instances to Dagger through
 * TherapyPausesModule.provideDeleteTherapyPause. When get() is called, the factory reads its four
 * providers, in the order pause provider, interactor bus, model bus, thread manager, and passes
 * the values to the module. The module then builds the interactor with the buses first. Nothing is
 * cached, so every call produces a fresh object.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.TherapyPauses.DeleteTherapyPause;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapyPausesModule_ProvideDeleteTherapyPauseFactory implements Factory<DeleteTherapyPause> {
    private final TherapyPausesModule module;
    private final Provider<TherapyPauseProvider> therapyPauseProvider;
    /**
     * Swapping the two EventBus providers would still compile, because only the argument position
     * marks which bus is which.
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;

    public TherapyPausesModule_ProvideDeleteTherapyPauseFactory(TherapyPausesModule module ,  Provider<TherapyPauseProvider> therapyPauseProvider,  Provider<EventBus> interactorBus,  Provider<EventBus> modelBusProvider,  Provider<ThreadManager> threadManagerProvider) {
        this.module = module;
        this.therapyPauseProvider = therapyPauseProvider;
        this.interactorBusProvider = interactorBus;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    /**
     * The providers are queried inside this call rather than at construction, so the dependencies
     * are resolved lazily, one request at a time.
     */
    @Override
    public DeleteTherapyPause get() {
        return Preconditions.checkNotNull(
                module.provideDeleteTherapyPause(therapyPauseProvider.get(), interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Shorthand for the constructor with the same argument order.
     */
    public static Factory<DeleteTherapyPause> create(TherapyPausesModule module, Provider<TherapyPauseProvider> therapyPauseProvider, Provider<EventBus> interactorBus, Provider<EventBus> modelBus, Provider<ThreadManager> threadManager) {
        return new TherapyPausesModule_ProvideDeleteTherapyPauseFactory(module, therapyPauseProvider, interactorBus, modelBus, threadManager);
    }
}
