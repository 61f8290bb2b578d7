package com.ixneria.android.core.events.chats;

/**
 * Event dispatched when a user is touched a single chat partner.
 */
public class NavigateToChat
{
    /**
     * ID of the chat the user is requesting to see.
     */
    private final String chatId;

    /**
     * The chat id is stored as given, and null or empty values are not checked.
     */
    public NavigateToChat(String chatId)
    {
        this.chatId = chatId;
    }

    public String getChatId()
    {
        return this.chatId;
    }

}
