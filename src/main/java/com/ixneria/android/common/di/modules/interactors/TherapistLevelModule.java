/*
 * Binds the GetTherapistLevel interactor for injection, constructing a new one from the qualified
 * interactor and model buses, the thread manager and the TherapistLevelProvider whenever the
 * method is called.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider;
import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class TherapistLevelModule {

    /**
     * Because there is no scope annotation, each injection point gets its own GetTherapistLevel.
     */
    @Provides
    public GetTherapistLevel provideGetTherapistLevel(@Named("interactorBus") EventBus interactorBus,
                                                      @Named("modelBus") EventBus modelBus,
                                                      ThreadManager threadManager,
                                                      TherapistLevelProvider levelProvider) {
        return new GetTherapistLevel(interactorBus, modelBus, threadManager, levelProvider);
    }

}
