/*
 * Binds the two clinical-history interactors, GetClinicalHistory and UpdateClinicalHistory, from
 * the same four dependencies: the interactor bus, the model bus, a ThreadManager and a
 * ClinicalHistoryProvider. Neither method is scoped, so every injection gets a new interactor.
 * Whether the ClinicalHistoryProvider is shared depends on its own binding.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.user.GetClinicalHistory;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ClinicalHistoryModule {

    /**
     * Only the Named qualifiers separate the two EventBus parameters, so the compiler does not
     * check their order in the constructor call below.
     */
    @Provides
    public GetClinicalHistory providesGetClinicalHistory(@Named("interactorBus") EventBus interactorBus,
                                                         @Named("modelBus") EventBus modelBus,
                                                         ThreadManager threadManager,
                                                         ClinicalHistoryProvider clinicalHistoryProvider) {

        return new GetClinicalHistory(interactorBus, modelBus, threadManager, clinicalHistoryProvider);
    }

    /**
     * Wired the same way as the getter above; both interactors draw on the same
     * ClinicalHistoryProvider binding.
     */
    @Provides
    public UpdateClinicalHistory providesUpdateClinicalHistory(@Named("interactorBus") EventBus interactorBus,
                                                               @Named("modelBus") EventBus modelBus,
                                                               ThreadManager threadManager,
                                                               ClinicalHistoryProvider clinicalHistoryProvider) {

        return new UpdateClinicalHistory(interactorBus, modelBus, threadManager, clinicalHistoryProvider);
    }
}
