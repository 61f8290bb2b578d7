/*
 * Declares how the three assignment real-time controllers are built. Each provider method receives
 * the RealTimeMessageDispatcher and UserNetworkProvider from the graph and passes them, in that
 * order, to the controller's constructor. All three methods carry @PerApplication, so a component
 * with that scope creates each controller once and reuses it.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.Provides;

@dagger.Module
public class AssignmentsRealTimeControllerModule {

    /**
     * Every method here puts the dispatcher first and the user network provider second. The
     * factory classes for this module pass the arguments in that same order.
     */
    @PerApplication
    @Provides
    public UserAssignedRealTimeController provideUserAssignedRealTimeController(RealTimeMessageDispatcher dispatcher,
                                                                      UserNetworkProvider provider) {
        return new UserAssignedRealTimeController(dispatcher, provider);
    }

    @PerApplication
    @Provides
    public UserRemovedFromAssignmentsRealTimeController provideUserRemovedFromAssignmentsRealTimeController(RealTimeMessageDispatcher dispatcher,
                                                                      UserNetworkProvider provider) {
        return new UserRemovedFromAssignmentsRealTimeController(dispatcher, provider);
    }

    @PerApplication
    @Provides
    public UserAddedToAssignmentsRealTimeController provideUserAddedToAssignmentsRealTimeController(RealTimeMessageDispatcher dispatcher,
                                                                      UserNetworkProvider provider) {
        return new UserAddedToAssignmentsRealTimeController(dispatcher, provider);
    }

}
