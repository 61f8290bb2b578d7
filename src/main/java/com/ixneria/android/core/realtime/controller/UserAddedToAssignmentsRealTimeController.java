/*
 * Assignment controller for ASSIGNMENTS_USER_ADDED events. The parent attaches each assignment's
 * customer, and nothing is persisted, so these entities reach callers only through getObservable.
 */
package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

public class UserAddedToAssignmentsRealTimeController extends AssignmentRealTimeController {

    public UserAddedToAssignmentsRealTimeController(RealTimeMessageDispatcher networkProvider, UserNetworkProvider userNetworkProvider) {
        super(networkProvider, userNetworkProvider);
    }

    @Override
    protected EventType getExpectedEventType() {
        return EventType.ASSIGNMENTS_USER_ADDED;
    }
}
