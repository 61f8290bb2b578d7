/*
 * Produces UpdateTherapistsCapacity objects for Dagger by calling
 * TherapistsModule.provideUpdateTherapistCapacity whenever get() runs. The constructor only stores
 * the module and four providers. On get(), the factory resolves the providers in the order
 * interactor bus, model bus, thread manager, therapists provider and passes them to the module as
 * they are. If the module returns null, Preconditions.checkNotNull throws a NullPointerException.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapistsModule_ProvideUpdateTherapistCapacityFactory implements Factory<UpdateTherapistsCapacity> {
    private final TherapistsModule module;
    /**
     * Both bus providers share one type, so the order of the constructor arguments is the only
     * thing that keeps interactor and model buses apart.
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;
    private final Provider<TherapistsProvider> therapistsProvider;

    public TherapistsModule_ProvideUpdateTherapistCapacityFactory(TherapistsModule module ,  Provider<EventBus> interactorBus,  Provider<EventBus> modelBusProvider,  Provider<ThreadManager> threadManagerProvider,  Provider<TherapistsProvider> therapistsProvider) {
        this.module = module;
        this.interactorBusProvider = interactorBus;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
        this.therapistsProvider = therapistsProvider;
    }

    /**
     * The result is not stored, so two calls may yield two distinct objects unless the module or
     * the providers reuse instances.
     */
    @Override
    public UpdateTherapistsCapacity get() {
        return Preconditions.checkNotNull(
                module.provideUpdateTherapistCapacity(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), therapistsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the same factory as the constructor and keeps its argument order.
     */
    public static Factory<UpdateTherapistsCapacity> create(TherapistsModule module, Provider<EventBus> interactorBus, Provider<EventBus> modelBus, Provider<ThreadManager> threadManager, Provider<TherapistsProvider> therapistsProvider) {
        return new TherapistsModule_ProvideUpdateTherapistCapacityFactory(module, interactorBus, modelBus, threadManager, therapistsProvider);
    }
}
