package com.ixneria.android.core.common.events;

import com.ixneria.android.core.interactors.common.BaseInteractor;

/**
 * Default event class for standard event management.
 */
public abstract class Event
{
    /**
     * Interactor that originated the call, so the event is self-managed if needed.
     */
    private BaseInteractor interactor;

    /**
     * Code to identify the caller.
     */
    public int code;

    /**
     * Interactor to identify the source of the event.
     * @param interactor Interactor to be referenced as the source of this event.
     */
    public void setInteractor(final BaseInteractor interactor)
    {
        this.interactor = interactor;
    }

    /**
     * No constructor sets the interactor, so this returns null until setInteractor has been
     * called.
     */
    public BaseInteractor getInteractor()
    {
        return this.interactor;
    }
}
