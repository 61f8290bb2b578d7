/*
 * Clickable collection of ChatEvent items that also reports its item count and reads and sets the
 * primary key of the last seen event.
 */
package com.ixneria.android.core.controllers.chats;

import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.controllers.ClickableCollectionItemsController;

public interface ChatController extends ClickableCollectionItemsController<ChatEvent>
{
    int getItemCount();

    long getLastSeenEventPk();

    void setLastSeenEventPk(long eventPk);
}
