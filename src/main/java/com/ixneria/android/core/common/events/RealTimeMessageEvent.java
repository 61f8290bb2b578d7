package com.ixneria.android.core.common.events;

/**
 * Real time message notification.
 */
public class RealTimeMessageEvent
{
    /**
     * Real time message content.
     */
    private String message;

    /**
     * The message is stored as given, and null is not rejected.
     */
    public RealTimeMessageEvent(final String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return this.message;
    }
}
