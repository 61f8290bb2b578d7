/*
 * Declares four Dagger bindings for therapy pause interactors. Three of them work through a
 * TherapyPauseProvider, for listing, creating and deleting pauses. The fourth, for listing pause
 * reasons, works through a TherapyPauseReasonProvider. Every method takes the same kinds of inputs
 * and tells the two EventBus instances apart only by the "interactorBus" and "modelBus" @Named
 * qualifiers. Each method then reorders its arguments into the constructor's order: interactor
 * bus, model bus, thread manager, provider.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.DeleteTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauseReasons;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class TherapyPausesModule {


    /**
     * None of these methods is scoped, so each injection gets a new interactor, while the buses
     * and thread manager come from whatever bindings the component holds.
     */
    @Provides
    public GetTherapyPauses provideGetTherapyPauses  (TherapyPauseProvider therapyPauseProvider,
                                                @Named("interactorBus") EventBus interactorBus,
                                                @Named("modelBus") EventBus modelBus,
                                                ThreadManager threadManager)  {

        return new GetTherapyPauses(interactorBus, modelBus, threadManager, therapyPauseProvider);

    };
    @Provides
    public CreateTherapyPause provideCreateTherapyPause  (TherapyPauseProvider therapyPauseProvider,
                                                    @Named("interactorBus") EventBus interactorBus,
                                                    @Named("modelBus") EventBus modelBus,
                                                    ThreadManager threadManager)  {

        return new CreateTherapyPause(interactorBus, modelBus, threadManager, therapyPauseProvider);

    };
    /**
     * TherapyPauseReasonsModule binds this same unqualified type as well, and Dagger reports a
     * duplicate binding if one component installs both modules.
     */
    @Provides
    public GetTherapyPauseReasons provideGetTherapyPauseReasons  (TherapyPauseReasonProvider therapyPauseReasonProvider,
                                                           @Named("interactorBus") EventBus interactorBus,
                                                           @Named("modelBus") EventBus modelBus,
                                                           ThreadManager threadManager)  {

        return new GetTherapyPauseReasons(interactorBus, modelBus, threadManager, therapyPauseReasonProvider);

    };
    /**
     * Deletion goes through the pause provider, as listing and creation do; only the reasons
     * binding uses the reason provider.
     */
    @Provides
    public DeleteTherapyPause provideDeleteTherapyPause  (TherapyPauseProvider therapyPauseProvider,
                                                    @Named("interactorBus") EventBus interactorBus,
                                                    @Named("modelBus") EventBus modelBus,
                                                    ThreadManager threadManager)  {

        return new DeleteTherapyPause(interactorBus, modelBus, threadManager, therapyPauseProvider);

    };

}
