package com.ixneria.android.core.common.events;

/**
 * Event for invalid auth tokens.
 */
public class InvalidTokenEvent
{
}
