/*
 * Gives one entry point to three chat stores, and every method delegates to exactly one of them.
 * The session id and pointer live in preferences. Chats and chat events are persisted in the
 * database source. Participant presence and sessions are kept in memory. Reads come in two forms:
 * Rx Observables for callers that subscribe, and synchronous find and get methods that return
 * values directly. clear wipes all three stores together.
 */
package com.ixneria.android.chat.domain.repositories;

import com.ixneria.android.chat.domain.datasources.Memory;
import com.ixneria.android.chat.domain.datasources.Preferences;
import com.ixneria.android.chat.domain.datasources.database.DatabaseDataSource;
import com.ixneria.android.chat.domain.models.ChatParticipantSession;
import com.ixneria.android.chat.domain.models.ChatParticipantSessionDictionary;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ChatRepository {

    private final Preferences preferences;
    private final Memory memory;
    private final DatabaseDataSource databaseDataSource;

    public ChatRepository(Preferences preferences, Memory memory, DatabaseDataSource databaseDataSource) {
        this.preferences = preferences;
        this.memory = memory;
        this.databaseDataSource = databaseDataSource;
    }

    /**
     * Clears preferences, then memory, then the database, so logging out leaves no session id,
     * presence or stored chats behind.
     */
    public void clear() {
        preferences.clear();
        memory.clear();
        databaseDataSource.clear();
    }

    /**
     * Preferences-related methods
     */

    public void setChatSessionId(String chatSessionId) {
        // The session id persists in preferences, so it survives process restarts until clear is
        // called.
        preferences.setChatSessionId(chatSessionId);
    }

    public String getChatSessionId() {
        return preferences.getChatSessionId();
    }

    /**
     * The pointer is a boxed Integer, so callers may pass or receive null in addition to removing
     * it with removeSessionPtr.
     */
    public void setChatSessionPtr(Integer chatSessionPtr) {
        preferences.setChatSessionPtr(chatSessionPtr);
    }

    public Integer getChatSessionPtr() {
        return preferences.getChatSessionPtr();
    }

    public void removeSessionPtr() {
        preferences.removeSessionPtr();
    }

    /**
     * Database-related methods
     */

    public void storeChats(List<Chat> chats) {
        databaseDataSource.storeChats(chats);
    }

    public void storeChat(Chat chat) {
        // Wraps the single chat in a one-element list to reuse the batch store path.
        databaseDataSource.storeChats(Arrays.asList(chat));
    }

    public void deleteChat(Chat chat) {
        // A null chat is ignored; otherwise the row is deleted by the chat's id.
        if (null == chat) return;
        databaseDataSource.deleteChat(chat.getId());
    }

    /**
     * Returns an Observable of the chat, whereas getChatModel returns the Chat object directly.
     */
    public Observable<Chat> getChat(final String chatId) {
        return databaseDataSource.loadChat(chatId);
    }

    public Chat getChatModel(String chatId) {
        return databaseDataSource.getChat(chatId);
    }

    public Observable<List<ChatParticipant>> getChatParticipants(String chatId) {
        return databaseDataSource.getChatParticipants(chatId);
    }

    public Observable<List<Chat>> getChats() {
        return databaseDataSource.getChats();
    }

    /**
     * findChats is the synchronous counterpart of getChats.
     */
    public List<Chat> findChats() {
        return databaseDataSource.findChats();
    }

    public void updateChatAsSeen(String chatId) {
        databaseDataSource.updateChatAsSeen(chatId);
    }

    /**
     * ChatEvent-related methods
     */

    public void updateEvents(List<ChatEvent> events) {
        databaseDataSource.updateEvents(events);
    }

    public Observable<List<ChatEvent>> getChatEvents(String chatId) {
        return databaseDataSource.getChatEvents(chatId);
    }

    public List<ChatEvent> findNonReadEventsInChat(String chatId) {
        return databaseDataSource.findNonReadEventsInChat(chatId);
    }

    public List<ChatEvent> findNonSentEvents() {
        return databaseDataSource.findNonSentEvents();
    }

    public void updateChatEventsStatus(ChatEvent.ChatEventStatus status, ChatEvent... events) {
        databaseDataSource.updateChatEventsStatus(status, events);
    }

    public void updateChatEventsReadAtTimes(String... eventIds) {
        // This overload forwards null as the timestamp map; what read times result depends on
        // DatabaseDataSource.
        databaseDataSource.updateChatEventsReadAtTimes(null, eventIds);
    }

    public void updateChatEventsReadAtTimes(HashMap<String, Long> readAtTimestamps, String... eventIds) {
        databaseDataSource.updateChatEventsReadAtTimes(readAtTimestamps, eventIds);
    }

    /**
     * The stored event is located by its nonce within the chat, and status, createdAt and eventId
     * are passed through as the new values.
     */
    public void updateChatEventByNonce(String chatId, String nonce, ChatEvent.ChatEventStatus status, long createdAt, String eventId) {
        databaseDataSource.updateChatEventByNonce(chatId, nonce, status, createdAt, eventId);
    }

    public void updateChatEventStatusToErrorByNonce(String nonce) {
        databaseDataSource.updateChatEventStatusToErrorByNonce(nonce);
    }

    public void storeChatEvent(ChatEvent chatEvent) {
        databaseDataSource.storeChatEvent(chatEvent);
    }

    /**
     * Memory-related methods
     */

    public void updateParticipantStatus(String chatId, String pid, ChatParticipant.ChatParticipantStatus status, long lastSeen) {
        // Presence goes to memory only, so it is not persisted and is wiped by clear.
        memory.updateParticipantStatus(chatId, pid, status, lastSeen);
    }

    public Observable<ChatParticipantSession> getChatParticipantsSessions() {
        // flatMap turns each emitted dictionary into one emission per session it contains. For
        // example, a dictionary holding three sessions produces three items, and an empty one
        // produces none.
        return memory.getChatParticipantSessionDictionary()
                .flatMap(new Func1<ChatParticipantSessionDictionary, Observable<ChatParticipantSession>>() {
                    @Override
                    public Observable<ChatParticipantSession> call(ChatParticipantSessionDictionary participantSessionDictionary) {
                        return Observable.from(participantSessionDictionary.values());
                    }
                });
    }

    /**
     * Looks up the session by participant id alone, without a chat id.
     */
    public ChatParticipantSession getParticipantSession(String pid) {
        return memory.getChatParticipantSession(pid);
    }
}
