/*
 * Builds UpdateTherapistsAvailability objects for Dagger by delegating each get() call to
 * TherapistsModule.provideUpdateTherapistAvailability. The four Provider fields are resolved only
 * at that moment and passed straight through in the order interactor bus, model bus, thread
 * manager, therapists provider. A null result from the module is turned into a
 * NullPointerException carrying the fixed message below.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapistsModule_ProvideUpdateTherapistAvailabilityFactory implements Factory<UpdateTherapistsAvailability> {
    private final TherapistsModule module;
    /**
     * Both bus fields have the same type, Provider<EventBus>, so the compiler would not catch a
     * swap; the caller must pass the interactor bus before the model bus.
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;
    private final Provider<TherapistsProvider> therapistsProvider;

    public TherapistsModule_ProvideUpdateTherapistAvailabilityFactory(TherapistsModule module ,  Provider<EventBus> interactorBus,  Provider<EventBus> modelBusProvider,  Provider<ThreadManager> threadManagerProvider,  Provider<TherapistsProvider> therapistsProvider) {
        this.module = module;
        this.interactorBusProvider = interactorBus;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
        this.therapistsProvider = therapistsProvider;
    }

    /**
     * Nothing is cached: every call queries all four providers again and invokes the module method
     * again, so any sharing of instances comes from scoping elsewhere.
     */
    @Override
    public UpdateTherapistsAvailability get() {
        return Preconditions.checkNotNull(
                module.provideUpdateTherapistAvailability(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), therapistsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that matches the constructor, with the same argument order.
     */
    public static Factory<UpdateTherapistsAvailability> create(TherapistsModule module, Provider<EventBus> interactorBus, Provider<EventBus> modelBus, Provider<ThreadManager> threadManager, Provider<TherapistsProvider> therapistsProvider) {
        return new TherapistsModule_ProvideUpdateTherapistAvailabilityFactory(module, interactorBus, modelBus, threadManager, therapistsProvider);
    }
}
