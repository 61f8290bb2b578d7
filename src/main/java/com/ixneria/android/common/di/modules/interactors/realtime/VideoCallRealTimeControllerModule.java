/*
 * Supplies the two video call real-time controllers, each built from the same pair of
 * dependencies, a RealTimeMessageDispatcher and a VideoCallStorageProvider. The module keeps no
 * state, and since neither method carries a scope annotation, Dagger calls the method, and so
 * builds a new controller, each time one is requested.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.storage.VideoCallStorageProvider;
import com.ixneria.android.core.realtime.controller.FinishedCallRealTimeController;
import com.ixneria.android.core.realtime.controller.IncomingCallRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoCallRealTimeControllerModule {

    /**
     * Whether both controllers end up sharing one dispatcher and one storage provider depends on
     * how those two bindings are scoped elsewhere, not on this module.
     */
    @Provides
    public IncomingCallRealTimeController provideIncomingCallRealTimeController(final RealTimeMessageDispatcher networkProvider,
                                                                                final VideoCallStorageProvider storageProvider) {
        return new IncomingCallRealTimeController(networkProvider, storageProvider);
    }

    @Provides
    public FinishedCallRealTimeController provideFinishedCallRealTimeController(final RealTimeMessageDispatcher networkProvider,
                                                                                final VideoCallStorageProvider storageProvider) {
        return new FinishedCallRealTimeController(networkProvider, storageProvider);
    }
}
