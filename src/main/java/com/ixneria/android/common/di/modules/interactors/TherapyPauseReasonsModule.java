/*
 * Declares one Dagger binding that builds GetTherapyPauseReasons from a reason provider, the two
 * event buses named "interactorBus" and "modelBus", and a thread manager.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauseReasons;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class TherapyPauseReasonsModule {

    /**
     * The parameters arrive with the provider first, but the constructor takes them as interactor
     * bus, model bus, thread manager, provider. Each call creates a new instance.
     */
    @Provides
    public GetTherapyPauseReasons provideGetTherapyPauseReasons  (TherapyPauseReasonProvider therapyPauseReasonProvider,
                                                           @Named("interactorBus") EventBus interactorBus,
                                                           @Named("modelBus") EventBus modelBus,
                                                           ThreadManager threadManager)  {

        return new GetTherapyPauseReasons(interactorBus, modelBus, threadManager, therapyPauseReasonProvider);

    };
}
