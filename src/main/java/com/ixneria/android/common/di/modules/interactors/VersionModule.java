/*
 * Tells Dagger how to build GetMinVersion from a VersionProvider, the two named event buses and a
 * ThreadManager.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VersionProvider;
import com.ixneria.android.core.interactors.version.GetMinVersion;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class VersionModule {

    @Provides
    public GetMinVersion provideGetMinVersion(VersionProvider versionProvider, @Named("interactorBus") EventBus interactorBus, @Named("modelBus") EventBus modelBus, ThreadManager threadManager){
        return new GetMinVersion(versionProvider, interactorBus, modelBus, threadManager);
    }
}
