/*
 * Contract for GIF events: a type check plus the GIF id sent in stanzas.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

public interface GifChatEvent {

    boolean isGif();

    String getGifId();
}
