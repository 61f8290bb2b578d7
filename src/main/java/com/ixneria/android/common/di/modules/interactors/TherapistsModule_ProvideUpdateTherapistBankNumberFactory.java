/*
 * Supplies UpdateTherapistsBankNumber objects to Dagger by forwarding each get() to
 * TherapistsModule.provideUpdateTherapistBankNumber. The factory holds the module and four
 * providers, and it does no work until get() is called. It then pulls a bus for interactors, a bus
 * for models, a thread manager and a therapists provider, and hands them to the module method in
 * that order. A null return from the module fails fast with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapistsModule_ProvideUpdateTherapistBankNumberFactory implements Factory<UpdateTherapistsBankNumber> {
    private final TherapistsModule module;
    /**
     * The two EventBus providers differ only in position: the interactor bus comes first and the
     * model bus second, in both the constructor and create().
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;
    private final Provider<TherapistsProvider> therapistsProvider;

    public TherapistsModule_ProvideUpdateTherapistBankNumberFactory(TherapistsModule module ,  Provider<EventBus> interactorBus,  Provider<EventBus> modelBusProvider,  Provider<ThreadManager> threadManagerProvider,  Provider<TherapistsProvider> therapistsProvider) {
        this.module = module;
        this.interactorBusProvider = interactorBus;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
        this.therapistsProvider = therapistsProvider;
    }

    /**
     * Each call builds the dependencies anew through their providers, so this factory itself never
     * reuses a previous result.
     */
    @Override
    public UpdateTherapistsBankNumber get() {
        return Preconditions.checkNotNull(
                module.provideUpdateTherapistBankNumber(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), therapistsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor directly; it exists so that callers can get the Factory
     * interface type.
     */
    public static Factory<UpdateTherapistsBankNumber> create(TherapistsModule module, Provider<EventBus> interactorBus, Provider<EventBus> modelBus, Provider<ThreadManager> threadManager, Provider<TherapistsProvider> therapistsProvider) {
        return new TherapistsModule_ProvideUpdateTherapistBankNumberFactory(module, interactorBus, modelBus, threadManager, therapistsProvider);
    }
}
