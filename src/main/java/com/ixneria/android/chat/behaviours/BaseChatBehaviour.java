package com.ixneria.android.chat.behaviours;

/**
 * Base behaviour that is useful to setup the logic of different behaviours that is related with a chat.
 */
public abstract class BaseChatBehaviour {

    private String chatId;


    /**
     * Null before inject and after clear.
     */
    protected String getChatId() {
        return chatId;
    }


    /**
     * Binds the behaviour to the given chat.
     */
    public synchronized void inject(String chatId) {
        // Subclasses read this through getChatId when they post events.
        this.chatId = chatId;
    }

    /**
     * Use the method in case that you want to clean the Java references
     * to prevent mem leaks.
     */
    public synchronized void clear() {
        this.chatId = null;
    }

}
