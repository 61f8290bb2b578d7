package com.ixneria.android.core.events.chats;

import android.os.Bundle;

/**
 * Triggered event to navigate to chat gallery
 * The bundle contain information of user picked media and the user that picked it.
 */
public class NavigateToChatGallery
{
    private final Bundle bundle;

    /**
     * The bundle is held by reference, so later changes to it are seen by receivers.
     */
    public NavigateToChatGallery(final Bundle bundle)
    {
        this.bundle = bundle;
    }

    public Bundle getBundle()
    {
        return bundle;
    }
}
