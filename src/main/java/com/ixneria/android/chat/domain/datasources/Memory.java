/*
 * Keeps participant presence sessions in process memory only and broadcasts them to observers.
 * updateParticipantStatus builds a session, keeps a chat id only for COMPOSING, and stores it in
 * the shared dictionary under the participant id. It then pushes that same dictionary through a
 * serialized BehaviorSubject, so a new subscriber gets the latest dictionary at once.
 * getChatParticipantSession reads the dictionary directly, and clear empties it without emitting
 * anything.
 */
package com.ixneria.android.chat.domain.datasources;

import android.text.TextUtils;

import com.ixneria.android.chat.domain.models.ChatParticipantSession;
import com.ixneria.android.chat.domain.models.ChatParticipantSessionDictionary;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

/**
 * Handles transient data (not persisted) used by the app.
 * Completely erased when app is killed.
 */
public class Memory {

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     *
     * Participants online status
     *
     * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */

    private final ChatParticipantSessionDictionary chatParticipantSessionHashMap = new ChatParticipantSessionDictionary();
    private final BehaviorSubject<ChatParticipantSessionDictionary> participantsSessionSubject = BehaviorSubject.create();
    /**
     * Wrapping the BehaviorSubject in a SerializedSubject lets onNext be called from several
     * threads without breaking the one-emission-at-a-time contract subscribers rely on.
     */
    final SerializedSubject<ChatParticipantSessionDictionary, ChatParticipantSessionDictionary> participantSessionDictionarySerializedSubject = new SerializedSubject<>(participantsSessionSubject);

    public void clear() {
        // No value is emitted here, so subscribers learn of the clearing only at the next status
        // update.
        chatParticipantSessionHashMap.clear();
    }

    public void updateParticipantStatus(String chatId, String participantId, ChatParticipant.ChatParticipantStatus chatParticipantStatus, long visibleFromTime) {
        // A blank participant id or a null status is dropped without storing or emitting anything.
        if (TextUtils.isEmpty(participantId) || chatParticipantStatus == null) return;

        ChatParticipantSession chatParticipantSession = new ChatParticipantSession(participantId, chatParticipantStatus, visibleFromTime);

        // Only COMPOSING keeps the passed chat id. ONLINE, OFFLINE and IDLE clear it, and any
        // other status leaves the session as the constructor built it.
        switch (chatParticipantStatus) {
            case ONLINE:
            case OFFLINE:
            case IDLE:
                chatParticipantSession.clearChatId();
                break;
            case COMPOSING:
                chatParticipantSession.setChatId(chatId);
                break;
        }

        // Sessions are stored under the participant id, which getChatParticipantSession looks
        // them up by.
        chatParticipantSessionHashMap.put(participantId, chatParticipantSession);
        // The same mutable dictionary instance is emitted each time, not a snapshot, so a
        // subscriber holding an earlier emission also sees later puts.
        participantSessionDictionarySerializedSubject.onNext(chatParticipantSessionHashMap);
    }

    public Observable<ChatParticipantSessionDictionary> getChatParticipantSessionDictionary() {
        return participantSessionDictionarySerializedSubject;
    }

    public ChatParticipantSession getChatParticipantSession(String participantId) {
        return chatParticipantSessionHashMap.getByParticipantId(participantId);
    }
}
