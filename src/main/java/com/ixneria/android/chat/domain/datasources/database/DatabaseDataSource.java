/*
 * Reads and writes chats, participants and chat events in the chat Realm. Methods that write open
 * a Realm from DatabaseClient, make all their changes in one executeTransaction and close the
 * Realm in finally. Read methods return managed results or observables backed by a Realm instance
 * that stays open, so those results remain usable. storeChats merges incoming chat lists with the
 * seen state already stored. updateEvents merges incoming events with stored ones, turns read
 * confirmations into delivery times and points each chat at its newest stored event.
 */
package com.ixneria.android.chat.domain.datasources.database;

import android.text.TextUtils;

import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Database layer data access
 */
public class DatabaseDataSource {

    /**
     * deleteAll removes objects of every class in this Realm, not only the three types
     * DatabaseClient.deleteDatabase clears.
     */
    public void clear() {
        Realm db = DatabaseClient.getDbInstance();

        try {
            db.executeTransaction(realm -> realm.deleteAll());
        } finally {
            db.close();
        }
    }

    /**
     * Called inside a transaction, so the managed chats in the returned id map can be modified
     * directly.
     */
    private HashMap<String, Chat> getDbChatsDictionary(Realm db) {
        RealmResults<Chat> dbItems = db.where(Chat.class).findAll();
        HashMap<String, Chat> dbItemsDictionary = new HashMap<>();

        if(dbItems != null) {
            for(Chat dbItem : dbItems) {
                dbItemsDictionary.put(dbItem.getId(), dbItem);
            }
        }

        return dbItemsDictionary;
    }

    public void storeChats(final List<Chat> chatList) {
        // A null or empty list returns before the database is opened, so an empty incoming list
        // never marks stored chats as left.
        if(chatList == null || chatList.size() == 0) return;

        Realm db = DatabaseClient.getDbInstance();

        try {
            db.executeTransaction(realm -> {
                HashMap<String, Chat> dbItemsDictionary = getDbChatsDictionary(realm);

                //save fresh Chats
                for (Chat chat : chatList) {
                    // copyToRealmOrUpdate overwrites every field, so the stored last event,
                    // last-seen PK and seen flag are copied onto the incoming chat first to keep
                    // them.
                    chat.setLeft(false);
                    Chat existingChat = dbItemsDictionary.get(chat.getId());
                    if(existingChat != null) {
                        chat.setLastEvent(existingChat.getLastEvent());
                        chat.setLastSeenEventPk(existingChat.getLastSeenEventPk());
                        chat.setSeen(existingChat.isSeen());
                        // Removing each matched id leaves the map holding only stored chats that
                        // are absent from the incoming list.
                        dbItemsDictionary.remove(chat.getId());
                    }
                    realm.copyToRealmOrUpdate(chat);
                }

                Collection<Chat> remainingDbItems = dbItemsDictionary.values();
                if(remainingDbItems != null && remainingDbItems.size() > 0) {
                    // Leftover chats are marked left only when more than one chat came in or
                    // exactly one is left over. For example, stored A,B,C with incoming [A] leaves
                    // B,C, and nothing is marked. Incoming [A,B] marks C. Stored A,B with incoming
                    // [A] marks B.
                    if(chatList.size() > 1 || remainingDbItems.size() == 1) {
                        for (Chat chat : remainingDbItems) {
                            chat.setLeft(true);
                        }
                    }
                }
            });
        } finally {
            db.close();
        }
    }

    public void deleteChat(final String chatId) {
        if (TextUtils.isEmpty(chatId)){
            return;
        }

        Realm db = DatabaseClient.getDbInstance();
        try {
            db.executeTransaction(realm -> {
                // An unknown id gives null, so deleting a missing chat just runs an empty
                // transaction.
                Chat chat = realm.where(Chat.class).equalTo("id", chatId).findFirst();

                if (chat != null) {
                    chat.deleteFromRealm();
                }
            });
        } finally {
            db.close();
        }
    }

    public Chat getChat(String chatId) {
        Realm db = DatabaseClient.getDbInstance();

        // The Realm stays open because the returned managed Chat can only be read while its Realm
        // is open.
        return db.where(Chat.class).equalTo("id", chatId).findFirst();
    }

    public Observable<Chat> loadChat(String id) {
        Realm db = DatabaseClient.getDbInstance();

        // The async results emit again whenever the matching chats change. Each emission becomes
        // its first chat, or no item when none matches, so subscribers get no signal that the chat
        // is missing.
        return db.where(Chat.class).equalTo("id", id).findAllAsync().asObservable()
                .flatMap(new Func1<RealmResults<Chat>, Observable<Chat>>() {
                    @Override
                    public Observable<Chat> call(RealmResults<Chat> chats) {
                        if (chats != null && chats.size() > 0) {
                            return Observable.just(chats.get(0));
                        }

                        return Observable.empty();
                    }
                });
    }

    public Observable<List<ChatParticipant>> getChatParticipants(String chatId) {
        Realm db = DatabaseClient.getDbInstance();

        // The chat must exist: for an unknown id findFirst returns null and the next line throws a
        // NullPointerException.
        Chat chat = db.where(Chat.class).equalTo("id", chatId).findFirst();

        // The raw cast passes the participant RealmResults off as a List, which RealmResults
        // implements.
        return (Observable) chat.getParticipants().where().findAllAsync().asObservable();
    }

    /**
     * Load all Chats async
     * Remember to unsubscribe when done!
     *
     * @return Observable<List < Chat>>
     */
    public Observable<List<Chat>> getChats() {
        Realm db = DatabaseClient.getDbInstance();

        // Each emission is copied into an ArrayList snapshot, but its elements are still managed
        // Chats tied to the open Realm.
        return db.where(Chat.class).findAllAsync().asObservable()
                .map(chats -> chats != null ? new ArrayList<>(chats) : null);
    }

    public List<Chat> findChats() {
        Realm db = DatabaseClient.getDbInstance();
        // The returned RealmResults are live and can only be used on this thread while the Realm
        // stays open.
        return db.where(Chat.class).findAll();
    }

    public void updateChatAsSeen(String chatId) {
        if (TextUtils.isEmpty(chatId)){
            return;
        }

        Realm db = DatabaseClient.getDbInstance();
        try {
            db.executeTransaction(realm -> {
                Chat chat = realm.where(Chat.class).equalTo("id", chatId).findFirst();
                // The chat must exist.
                chat.setSeen(true);
                // Setting last-seen to the highest event PK counts every current event in the chat
                // as seen. With no stored events max returns null and last-seen stays as it is.
                Number maxPrimaryKey = realm.where(ChatEvent.class).equalTo("chatId", chatId).max("_id");
                if (maxPrimaryKey != null) {
                    chat.setLastSeenEventPk(maxPrimaryKey.longValue());
                }
            });
        } finally {
            db.close();
        }
    }

    private List<ChatEvent> findChatEventsByEventId(Realm db, String... eventIds) {
        // Returns the stored events whose eventId is one of the given ids; ids with no stored
        // event simply have no match.
        return db.where(ChatEvent.class).in("eventId", eventIds).findAll();
    }

    /**
     * Syncs a list of ChatEvents.
     */
    public void updateEvents(List<ChatEvent> events) {
        if (events == null || events.size() == 0) {
            return;
        }

        Realm db = DatabaseClient.getDbInstance();

        try {
            db.executeTransaction((Realm realm) -> {
                HashMap<String, Chat> chatsDictionary = new HashMap<>();
                HashMap<String, ChatEvent> chatEventsWithLastSeen = new HashMap<>();

                /**
                 * Handle read events using an aux dictionary.
                 * Ensures received events will not overwrite read data if they come after READ.
                 */
                HashMap<String, ChatEvent> readEventsHashMap = new HashMap<>();

                /**
                 * Handle message event deliveries using an aux dictionary.
                 * Ensures received events will not overwrite deliveries if they come after DELIVERED.
                 */
                HashMap<String, ChatEvent> messageEventDeliveriesHashMap = new HashMap<>();

                // Maps eventId to the stored events found through either the related id or the own
                // id of each incoming event.
                HashMap<String, ChatEvent> relatedEventsDictionary = new HashMap<>();

                /**
                 * Grab all Chats that may be affected by the new events
                 */
                List<Chat> dbChats = realm.where(Chat.class).findAll();
                if (dbChats != null && dbChats.size() > 0) {
                    for (Chat chat : dbChats) {
                        chatsDictionary.put(chat.getId(), chat);
                    }
                }

                /**
                 * Find related events
                 */

                List<String> relatedEventIdsToRetrieve = new ArrayList<>();
                //grab eventIds first
                for (ChatEvent event : events) {
                    // Each incoming event adds one lookup id: its related event id when set,
                    // otherwise its own eventId. One query can then fetch both confirmation
                    // targets and stored copies of incoming events.
                    if (!TextUtils.isEmpty(event.getRelatedEventId())) {
                        relatedEventIdsToRetrieve.add(event.getRelatedEventId());
                    } else if (!TextUtils.isEmpty(event.getEventId())) {
                        relatedEventIdsToRetrieve.add(event.getEventId());
                    }
                }

                //grab related events from Db
                List<ChatEvent> relatedEvents = findChatEventsByEventId(realm, relatedEventIdsToRetrieve.toArray(new String[relatedEventIdsToRetrieve.size()]));
                for (ChatEvent relatedEvent : relatedEvents) {
                    relatedEventsDictionary.put(relatedEvent.getEventId(), relatedEvent);
                }

                for (ChatEvent event : events) {
                    /**
                     * Handle read confirmations by updating the related ChatEvent
                     */
                    if (event.isReadConfirmation()) {
                        ChatEvent existingEvent = relatedEventsDictionary.get(event.getRelatedEventId());

                        if (existingEvent != null) {
                            // The confirmation's creation time becomes the delivered time of the
                            // stored target event.
                            existingEvent.setDelivered(event.getCreatedAt());

                            realm.copyToRealmOrUpdate(existingEvent);
                        } else {
                            // The pending delivery only helps if the target event comes later in
                            // this same list; a target earlier in the list has already been
                            // processed.
                            messageEventDeliveriesHashMap.put(event.getRelatedEventId(), event);
                        }

                        // Keyed by the target eventId, this map is checked after the loop to move
                        // the chat's last-seen PK to a confirmed last event.
                        readEventsHashMap.put(event.getRelatedEventId(), event);

                        continue;
                    }

                    /**
                     * Skip related events
                     */
                    if (event.isRelatedEvent()){
                        continue;
                    }

                    /**
                     * Prepare event to be stored (update)
                     */
                    ChatEvent existingEvent = relatedEventsDictionary.get(event.getEventId());

                    // Reusing the stored PK makes copyToRealmOrUpdate overwrite the stored event
                    // instead of inserting a duplicate.
                    if (existingEvent != null) {
                        event.setId(existingEvent.getPk());
                    } else {
                        //creates a PK if there are no matches
                        event.setId();
                    }

                    // Visible time is the creation time converted from milliseconds to whole
                    // seconds, e.g. 90500 ms gives 90.
                    event.setVisibleTime(TimeUnit.MILLISECONDS.toSeconds(event.getCreatedAt()));

                    //attaches a ChatParticipant to the ChatEvent.participant field
                    Chat chatFromDictionary = chatsDictionary.get(event.getChatId());
                    // The participant is null when the chat is not stored or has no participant
                    // with this id.
                    ChatParticipant chatParticipant = getChatParticipantFromChat(chatFromDictionary, event.getParticipantId());
                    event.setChatParticipant(chatParticipant);

                    //attach delivered to non delivered ChatEvents
                    if (messageEventDeliveriesHashMap.containsKey(event.getEventId())) {
                        ChatEvent deliveryChatEvent = messageEventDeliveriesHashMap.get(event.getEventId());
                        event.setDelivered(deliveryChatEvent.getCreatedAt());
                    }

                    //store ChatEvents with all extra info, is a dictionary to only retrieve the last one
                    ChatEvent storedChatEvent = realm.copyToRealmOrUpdate(event);
                    // Later events of the same chat replace earlier ones here, so a chat's last
                    // event is the last one in list order, not the latest by time. For example, e1
                    // then e2 for chat X leaves e2.
                    chatEventsWithLastSeen.put(event.getChatId(), storedChatEvent);
                }

                //update last event to Chats
                if (!chatEventsWithLastSeen.isEmpty()) {
                    for (ChatEvent chatEvent : chatEventsWithLastSeen.values()) {
                        if (chatEvent == null) {
                            continue;
                        }

                        Chat updateChat = chatsDictionary.get(chatEvent.getChatId());

                        if (updateChat == null) {
                            continue;
                        }

                        updateChat.setLastEvent(chatEvent);

                        // Last-seen moves to this event only when this batch contained a read
                        // confirmation pointing at its eventId.
                        if (readEventsHashMap.containsKey(chatEvent.getEventId())) {
                            updateChat.setLastSeenEventPk(chatEvent.getPk());
                        }
                    }
                }
            });
        } finally {
            db.close();
        }
    }

    public List<ChatEvent> findNonReadEventsInChat(String chatId) {
        if (TextUtils.isEmpty(chatId)) {
            // A blank chat id returns null, not an empty list.
            return null;
        }

        Realm db = DatabaseClient.getDbInstance();

        // readAt 0 marks an event with no read time, and only events that have an attached
        // participant are returned.
        return db.where(ChatEvent.class)
                .equalTo("chatId", chatId)
                .equalTo("readAt", 0)
                .isNotNull("participant")
                .findAll();
    }

    public List<ChatEvent> findNonSentEvents() {
        Realm db = DatabaseClient.getDbInstance();

        // An event qualifies only while it has no participant and no eventId and retry is still
        // enabled.
        return db.where(ChatEvent.class)
                .isNull("participant")
                .isNull("eventId")
                .equalTo("isRetryEnabled", true)
                .findAll();
    }

    public void updateChatEventsStatus(ChatEvent.ChatEventStatus chatEventStatus, ChatEvent... events) {
        if (chatEventStatus == null || events == null || events.length == 0) {
            return;
        }

        Realm db = DatabaseClient.getDbInstance();

        try {
            db.executeTransaction(realm -> {
                for (ChatEvent event : events) {
                    // Only managed events are written to the database; setting fields on unmanaged
                    // copies inside this transaction does not persist them.
                    event.setChatEventStatus(chatEventStatus);
                }
            });
        } finally {
            db.close();
        }
    }

    public void updateChatEventsReadAtTimes(final HashMap<String, Long> eventIdAndReadAtTimes, final String... eventIds) {
        if (eventIds == null || eventIds.length == 0) {
            return;
        }

        // One read time in seconds is taken before the transaction and used for every matched
        // event missing from the map. For example, ids a,b with map {a:120} set a to 120 and b to
        // the current second.
        final long readAtTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        Realm db = DatabaseClient.getDbInstance();

        try {
            db.executeTransaction(realm -> {
                List<ChatEvent> events = db.where(ChatEvent.class).in("eventId", eventIds).findAll();

                if (events == null) {
                    return;
                }

                for (ChatEvent event : events) {
                    if (eventIdAndReadAtTimes == null || !eventIdAndReadAtTimes.containsKey(event.getEventId())) {
                        event.setReadAt(readAtTime);
                    } else {
                        event.setReadAt(eventIdAndReadAtTimes.get(event.getEventId()));
                    }
                }
            });
        } finally {
            db.close();
        }
    }

    private ChatEvent findEventByNonce(Realm db, String nonce) {
        if (TextUtils.isEmpty(nonce)) {
            return null;
        }

        return db.where(ChatEvent.class).equalTo("nonce", nonce).findFirst();
    }

    /**
     * The nonce finds the stored event, and the passed eventId, creation time, status and url
     * replace its fields, including null values. An unknown nonce changes nothing.
     */
    public void updateChatEventByNonce(String nonce, String eventId, ChatEvent.ChatEventStatus chatEventStatus, long createdAt, String url) {
        if (TextUtils.isEmpty(nonce)) {
            return;
        }

        Realm db = DatabaseClient.getDbInstance();

        try {
            db.executeTransaction((Realm realm) -> {
                ChatEvent event = findEventByNonce(realm, nonce);
                if (event != null) {
                    event.setEventId(eventId);
                    event.setCreatedAt(createdAt);
                    event.setChatEventStatus(chatEventStatus);
                    event.setUrl(url);
                }
            });
        } finally {
            db.close();
        }
    }

    public void updateChatEventStatusToErrorByNonce(String nonce) {
        if (TextUtils.isEmpty(nonce)) {
            return;
        }

        Realm db = DatabaseClient.getDbInstance();
        try {
            db.executeTransaction((Realm realm) -> {
                ChatEvent event = findEventByNonce(realm, nonce);
                if (event != null) {
                    // The ERROR status and disabled retry are set in one transaction, so readers
                    // see both or neither.
                    event.setChatEventStatus(ChatEvent.ChatEventStatus.ERROR);
                    event.disableRetry();
                }
            });
        } finally {
            db.close();
        }
    }

    public void storeChatEvent(final ChatEvent chatEvent) {
        if(chatEvent == null) return;

        Realm db = DatabaseClient.getDbInstance();

        try {
            db.executeTransaction((Realm realm) -> {
                ChatEvent realmEvent = realm.copyToRealmOrUpdate(chatEvent);

                // getChat opens another instance of the same Realm on this thread, which shares
                // this transaction, so the chat it returns can be changed here.
                Chat chat = getChat(realmEvent.getChatId());
                if(chat != null) {
                    // Last event and last-seen PK only move forward. For example, with last-seen
                    // 40, a stored PK of 41 updates both fields, while PK 39 leaves the chat
                    // unchanged.
                    if(realmEvent.getPk() > chat.getLastSeenEventPk()) {
                        chat.setLastSeenEventPk(realmEvent.getPk());
                        chat.setLastEvent(realmEvent);
                    }
                }
            });
        } finally {
            db.close();
        }
    }

    private ChatParticipant getChatParticipantFromChat(Chat chat, String participantId) {
        if (chat == null || TextUtils.isEmpty(participantId)) {
            return null;
        }

        // A linear scan that returns the first participant whose id equals participantId, or null.
        for (ChatParticipant chatParticipant : chat.getParticipants()) {
            if (participantId.equals(chatParticipant.getId())) {
                return chatParticipant;
            }
        }

        return null;
    }

    public Observable<List<ChatEvent>> getChatEvents(String chatId) {
        Realm db = DatabaseClient.getDbInstance();

        // Events come back ordered by primary key ascending, and the async results emit again
        // whenever this chat's events change.
        RealmResults<ChatEvent> res = db.where(ChatEvent.class)
                .equalTo("chatId", chatId)
                .findAllSortedAsync("_id", Sort.ASCENDING);

        // The raw cast passes the RealmResults off as a List, which it implements.
        return (Observable) res.asObservable();
    }


}
