/*
 * Provides GetTherapyPauseReasons to Dagger from TherapyPausesModule rather than from
 * TherapyPauseReasonsModule. Each get() resolves a reason provider, an interactor bus, a model bus
 * and a thread manager, in that order. It passes them to provideGetTherapyPauseReasons, which
 * builds a new interactor. A null result would raise a NullPointerException, though the shown
 * module method never returns null.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauseReasons;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapyPausesModule_ProvideGetTherapyPauseReasonsFactory implements Factory<GetTherapyPauseReasons> {
    private final TherapyPausesModule module;
    /**
     * This is a reason provider rather than a pause provider; it feeds the only binding in
     * TherapyPausesModule that uses TherapyPauseReasonProvider.
     */
    private final Provider<TherapyPauseReasonProvider> reasonProvider;
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;

    public TherapyPausesModule_ProvideGetTherapyPauseReasonsFactory(TherapyPausesModule module ,  Provider<TherapyPauseReasonProvider> reasonProvider,  Provider<EventBus> interactorBus,  Provider<EventBus> modelBusProvider,  Provider<ThreadManager> threadManagerProvider) {
        this.module = module;
        this.reasonProvider = reasonProvider;
        this.interactorBusProvider = interactorBus;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    /**
     * Each call resolves every dependency again, and the module constructs a fresh object, so
     * results are never shared by this factory.
     */
    @Override
    public GetTherapyPauseReasons get() {
        return Preconditions.checkNotNull(
                module.provideGetTherapyPauseReasons(reasonProvider.get(), interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, keeping the reason provider first.
     */
    public static Factory<GetTherapyPauseReasons> create(TherapyPausesModule module, Provider<TherapyPauseReasonProvider> reasonProvider, Provider<EventBus> interactorBus, Provider<EventBus> modelBus, Provider<ThreadManager> threadManager) {
        return new TherapyPausesModule_ProvideGetTherapyPauseReasonsFactory(module, reasonProvider, interactorBus, modelBus, threadManager);
    }
}
