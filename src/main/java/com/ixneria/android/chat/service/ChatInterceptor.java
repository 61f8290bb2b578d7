package com.ixneria.android.chat.service;

import android.text.TextUtils;

import com.ixneria.android.chat.domain.models.ChatParticipantSession;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.domain.repositories.ChatRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Passes every read straight to ChatRepository, except the participant-session stream, which it
 * filters here.
 */
public class ChatInterceptor {

    private final ChatRepository repository;

    /**
     * ChatInterceptor constructor
     *
     * @param repository The ChatRepository for reading chat events
     */
    public ChatInterceptor(ChatRepository repository) {
        this.repository = repository;
    }

    /**
     * Get the chat details
     *
     * @param chatId The chat id
     * @return An observable that reads the chat details
     */
    public Observable<Chat> getChat(String chatId) {
        return repository.getChat(chatId);
    }

    /**
     * Get chat details syncronously
     *
     * @param chatId The chat id
     * @return Chat details
     */
    public Chat getChatModel(String chatId) {
        // Unlike getChat, this returns the model directly rather than an Observable.
        return repository.getChatModel(chatId);
    }

    /**
     * Get all chats
     *
     * @return Observable that reads all the user's chats
     */
    public Observable<List<Chat>> getChats() {
        return repository.getChats();
    }

    /**
     * Get list of events of the chat
     *
     * @param chatId The chat id
     * @return Observable that reads the chat events of a chat
     */
    public Observable<List<ChatEvent>> getChatEvents(String chatId) {
        return repository.getChatEvents(chatId);
    }

    /**
     * Get all the chat participants
     *
     * @param chatId The chat id
     * @return Observable that reads a chat participants
     */
    public Observable<List<ChatParticipant>> getChatParticipants(String chatId) {
        return repository.getChatParticipants(chatId);
    }

    /**
     * Filter the updates of participants
     *
     * @param participantIds The list of pre-selected participants to filter on
     * @return Observable that reads participant update
     */
    public Observable<ChatParticipantSession> getChatParticipantsSessions(final String... participantIds) {
        // A null or zero-length id list lets every session through. Otherwise a session passes
        // only if its participant id equals one of the non-empty ids. For example, ids ("a", "")
        // pass only the sessions of "a".
        return repository.getChatParticipantsSessions().filter(new Func1<ChatParticipantSession, Boolean>() {
            @Override
            public Boolean call(ChatParticipantSession session) {
                if (participantIds != null && participantIds.length > 0) {
                    for (String participantId : participantIds) {
                        // Null and empty ids are skipped. They never match a session, and null
                        // never reaches equals().
                        if (!TextUtils.isEmpty(participantId) && participantId.equals(session.getParticipantId())) {
                            return true;
                        }
                    }
                    // A non-empty list with no match drops the session. A list holding only empty
                    // ids therefore drops everything, unlike passing no ids at all.
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Get participant chat session
     *
     * @param participantId The id of the participant
     * @return The latest update of participant chat session
     */
    public ChatParticipantSession getChatParticipantSession(String participantId) {
        // Returns one session value, not the filtered stream above.
        return repository.getParticipantSession(participantId);
    }
}
