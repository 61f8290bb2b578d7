/*
 * Contract for image events; ChatEvent's aspect ratio falls back to 1 when width or height is
 * zero.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

public interface ImageChatEvent {

    boolean isImage();

    void setUrl(String url);

    String getUrl();

    String getThumbnail();

    float getAspectRation();
}
