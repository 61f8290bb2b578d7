/*
 * Supplies four therapist-update interactors for injection, covering availability, capacity, bank
 * number and areas. Each method receives the same dependencies and passes them in the same order
 * to a newly constructed interactor: the interactorBus and modelBus event buses, told apart by
 * @Named, then the thread manager and the TherapistsProvider. None of the methods is scoped, so
 * each request builds a separate object.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class TherapistsModule {

    /**
     * The buses must be bound under exactly the names interactorBus and modelBus. A different name
     * would not match these parameters.
     */
    @Provides
    public UpdateTherapistsAvailability provideUpdateTherapistAvailability(@Named("interactorBus") EventBus interactorBus,
                                                                           @Named("modelBus") EventBus modelBus,
                                                                           ThreadManager threadManager,
                                                                           TherapistsProvider therapistsProvider) {
        return new UpdateTherapistsAvailability(interactorBus, modelBus, threadManager, therapistsProvider);
    }

    /**
     * Identical in shape to the availability method, differing only in the interactor type it
     * returns.
     */
    @Provides
    public UpdateTherapistsCapacity provideUpdateTherapistCapacity(@Named("interactorBus") EventBus interactorBus,
                                                                   @Named("modelBus") EventBus modelBus,
                                                                   ThreadManager threadManager,
                                                                   TherapistsProvider therapistsProvider) {
        return new UpdateTherapistsCapacity(interactorBus, modelBus, threadManager, therapistsProvider);
    }

    /**
     * Passes the same four dependencies as its sibling methods. The returned
     * UpdateTherapistsBankNumber receives them in the order bus, bus, thread manager, provider.
     */
    @Provides
    public UpdateTherapistsBankNumber provideUpdateTherapistBankNumber(@Named("interactorBus") EventBus interactorBus,
                                                                       @Named("modelBus") EventBus modelBus,
                                                                       ThreadManager threadManager,
                                                                       TherapistsProvider therapistsProvider) {
        return new UpdateTherapistsBankNumber(interactorBus, modelBus, threadManager, therapistsProvider);
    }

    /**
     * Called by TherapistsModule_ProvideUpdateTherapistAreasFactory on each of its get() requests,
     * so every request yields a new UpdateTherapistsAreas.
     */
    @Provides
    public UpdateTherapistsAreas provideUpdateTherapistAreas(@Named("interactorBus") EventBus interactorBus,
                                                             @Named("modelBus") EventBus modelBus,
                                                             ThreadManager threadManager,
                                                             TherapistsProvider therapistsProvider) {
        return new UpdateTherapistsAreas(interactorBus, modelBus, threadManager, therapistsProvider);
    }

}
