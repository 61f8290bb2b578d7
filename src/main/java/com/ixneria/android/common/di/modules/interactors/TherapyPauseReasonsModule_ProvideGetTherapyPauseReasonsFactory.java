/*
 * Gives Dagger a Factory for GetTherapyPauseReasons backed by TherapyPauseReasonsModule. On each
 * get(), it pulls a reason provider, an interactor bus, a model bus and a thread manager from its
 * stored providers, in that order. It passes them to provideGetTherapyPauseReasons, which reorders
 * them for the constructor. The result is wrapped in a null check.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauseReasons;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapyPauseReasonsModule_ProvideGetTherapyPauseReasonsFactory implements Factory<GetTherapyPauseReasons> {
    private final TherapyPauseReasonsModule module;
    /**
     * This provider comes first here because the module method takes the reason provider as its
     * first parameter.
     */
    private final Provider<TherapyPauseReasonProvider> therapyPauseReasonProvider;
    /**
     * The two EventBus providers cannot be told apart by type; position alone keeps the interactor
     * bus ahead of the model bus.
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;

    public TherapyPauseReasonsModule_ProvideGetTherapyPauseReasonsFactory(TherapyPauseReasonsModule module ,  Provider<TherapyPauseReasonProvider> therapyPauseReasonProvider,  Provider<EventBus> interactorBus,  Provider<EventBus> modelBusProvider,  Provider<ThreadManager> threadManagerProvider) {
        this.module = module;
        this.therapyPauseReasonProvider = therapyPauseReasonProvider;
        this.interactorBusProvider = interactorBus;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    /**
     * Because the module method returns a newly constructed object, every get() yields a fresh
     * interactor, and the null check does not trip for that body.
     */
    @Override
    public GetTherapyPauseReasons get() {
        return Preconditions.checkNotNull(
                module.provideGetTherapyPauseReasons(therapyPauseReasonProvider.get(), interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor with the same parameter order.
     */
    public static Factory<GetTherapyPauseReasons> create(TherapyPauseReasonsModule module, Provider<TherapyPauseReasonProvider> therapyPauseReasonProvider, Provider<EventBus> interactorBus, Provider<EventBus> modelBus, Provider<ThreadManager> threadManager) {
        return new TherapyPauseReasonsModule_ProvideGetTherapyPauseReasonsFactory(module, therapyPauseReasonProvider, interactorBus, modelBus, threadManager);
    }
}
