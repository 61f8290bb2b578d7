package com.ixneria.android.core.common.events;

/**
 * For when an application becomes in foreground.
 */
public class AppForegroundedEvent
{
}
