package com.ixneria.android.core.common.events;

/**
 * For when the application becomes in background.
 */
public class AppBackgroundedEvent
{
}
