/*
 * Declares getter and setter pairs for the ten persisted fields of a chat. Two fields link to
 * other models: lastEvent holds one ChatEvent and participants a RealmList of ChatParticipant. The
 * rest are longs, ints, booleans and Strings.
 */
package io.realm;

import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public interface ChatRealmProxyInterface {
    public long realmGet$createdAt();
    public String realmGet$id();
    public boolean realmGet$isLeft();
    public boolean realmGet$isSeen();
    public ChatEvent realmGet$lastEvent();
    public long realmGet$lastSeenEventPk();
    /**
     * The only to-many field here: both the getter and the setter use RealmList<ChatParticipant>,
     * not a plain java.util.List.
     */
    public RealmList<ChatParticipant> realmGet$participants();
    public int realmGet$role();
    public String realmGet$state();
    public int realmGet$type();
    public void realmSet$createdAt(long value);
    public void realmSet$id(String value);
    public void realmSet$isLeft(boolean value);
    public void realmSet$isSeen(boolean value);
    public void realmSet$lastEvent(ChatEvent value);
    public void realmSet$lastSeenEventPk(long value);
    public void realmSet$participants(RealmList<ChatParticipant> value);
    public void realmSet$role(int value);
    public void realmSet$state(String value);
    public void realmSet$type(int value);
}
