/*
 * Declares the event-tracking sink: sendEvent reports an Event and setProperty records a Property,
 * and implementations decide how either is delivered.
 */
package com.ixneria.android.core.interactors.common.managers.eventtracking;

import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;

public interface Reporter {
    void sendEvent(Event event);
    void setProperty(Property property);
}
