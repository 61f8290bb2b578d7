/*
 * Declares the accessors for a persisted chat event. Each of its 25 fields has a realmGet$ method
 * that returns it and a realmSet$ method that takes a value of the same type. The fields are plain
 * longs, ints, booleans and Strings, except participant, which is a ChatParticipant object.
 */
package io.realm;

import com.ixneria.android.chat.domain.models.chats.ChatParticipant;

/**
 * The getter block and the setter block list fields in the same alphabetical order, starting at
 * _id and ending at width. Each setter's parameter type matches the return type of its getter.
 */
public interface ChatEventRealmProxyInterface {
    public long realmGet$_id();
    public String realmGet$action();
    public String realmGet$chatId();
    public long realmGet$createdAt();
    public String realmGet$eventId();
    public String realmGet$extra();
    public String realmGet$gifId();
    public int realmGet$height();
    public boolean realmGet$isPrivate();
    public boolean realmGet$isRetryEnabled();
    public int realmGet$length();
    public String realmGet$nonce();
    /**
     * participant returns a linked ChatParticipant object, while participantId below is a String.
     * The two are declared as separate fields, each with its own setter.
     */
    public ChatParticipant realmGet$participant();
    public String realmGet$participantId();
    public long realmGet$readAt();
    public String realmGet$relatedEventId();
    public long realmGet$size();
    public int realmGet$status();
    public String realmGet$text();
    public String realmGet$thumbnail();
    public int realmGet$type();
    public String realmGet$uploadId();
    public String realmGet$url();
    public long realmGet$visibleTime();
    public int realmGet$width();
    /**
     * Setters mirror the getters one for one: a field added to one block has its partner in the
     * other, with the same name after the $ and the same type.
     */
    public void realmSet$_id(long value);
    public void realmSet$action(String value);
    public void realmSet$chatId(String value);
    public void realmSet$createdAt(long value);
    public void realmSet$eventId(String value);
    public void realmSet$extra(String value);
    public void realmSet$gifId(String value);
    public void realmSet$height(int value);
    public void realmSet$isPrivate(boolean value);
    public void realmSet$isRetryEnabled(boolean value);
    public void realmSet$length(int value);
    public void realmSet$nonce(String value);
    public void realmSet$participant(ChatParticipant value);
    public void realmSet$participantId(String value);
    public void realmSet$readAt(long value);
    public void realmSet$relatedEventId(String value);
    public void realmSet$size(long value);
    public void realmSet$status(int value);
    public void realmSet$text(String value);
    public void realmSet$thumbnail(String value);
    public void realmSet$type(int value);
    public void realmSet$uploadId(String value);
    public void realmSet$url(String value);
    public void realmSet$visibleTime(long value);
    public void realmSet$width(int value);
}
