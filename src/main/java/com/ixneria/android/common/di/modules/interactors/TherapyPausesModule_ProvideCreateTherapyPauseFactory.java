/*
 * Hands Dagger a Factory for CreateTherapyPause that delegates to
 * TherapyPausesModule.provideCreateTherapyPause. Construction only stores the module and the
 * providers. On each get(), the factory resolves the pause provider, interactor bus, model bus and
 * thread manager in that order, then lets the module reorder them for the constructor. The module
 * always returns a new object, so each call yields a distinct interactor.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapyPausesModule_ProvideCreateTherapyPauseFactory implements Factory<CreateTherapyPause> {
    private final TherapyPausesModule module;
    private final Provider<TherapyPauseProvider> therapyPauseProvider;
    /**
     * The interactor and model bus providers share the type Provider<EventBus>; keep the
     * interactor bus first wherever this factory is built.
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;

    public TherapyPausesModule_ProvideCreateTherapyPauseFactory(TherapyPausesModule module ,  Provider<TherapyPauseProvider> therapyPauseProvider,  Provider<EventBus> interactorBus,  Provider<EventBus> modelBusProvider,  Provider<ThreadManager> threadManagerProvider) {
        this.module = module;
        this.therapyPauseProvider = therapyPauseProvider;
        this.interactorBusProvider = interactorBus;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    @Override
    public CreateTherapyPause get() {
        return Preconditions.checkNotNull(
                module.provideCreateTherapyPause(therapyPauseProvider.get(), interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor and exposes the result as a Factory.
     */
    public static Factory<CreateTherapyPause> create(TherapyPausesModule module, Provider<TherapyPauseProvider> therapyPauseProvider, Provider<EventBus> interactorBus, Provider<EventBus> modelBus, Provider<ThreadManager> threadManager) {
        return new TherapyPausesModule_ProvideCreateTherapyPauseFactory(module, therapyPauseProvider, interactorBus, modelBus, threadManager);
    }
}
