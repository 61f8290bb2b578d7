package com.ixneria.android.core.common.events;

/**
 * Event for real time chat connected/disconnected.
 */
public class ChatConnectedEvent
{
}
