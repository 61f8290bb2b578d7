/*
 * Contract for preparing the chat database and for starting or stopping the chat, with or without
 * an explicit URL.
 */
package com.ixneria.android.managers.chat;

public interface ChatManager {

    void setupDatabase();

    void startChat(String chatUrl,
                   String chatToken,
                   String userId);

    void startChat(String chatToken,
                   String userId);

    void stopChat(boolean connectedFromMultipleDevices);

}
