/*
 * Contract for voice message events: a type check and a settable URL.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

public interface VoicemessageChatEvent {

    boolean isVoicemessage();

    void setUrl(String url);

    String getUrl();
}
