/*
 * Routes Realm's schema, object-creation, copy, insert and JSON operations to the proxy class of
 * one of three model types: ChatParticipant, ChatEvent and Chat. Operations given a Class call
 * checkClass, then walk the same equals chain and delegate to the matching static method on
 * ChatParticipantRealmProxy, ChatEventRealmProxy or ChatRealmProxy. Operations given an object
 * work out its model class from the object itself, taking the superclass of a RealmObjectProxy.
 * Each chain ends in an else that throws the exception built by getMissingProxyClassException. The
 * only state the methods share is the fixed set of model classes, built once at class load.
 */
package io.realm;

import android.util.JsonReader;

import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Realm module that covers exactly the three chat model classes. Each dispatch chain ends in a
 * throwing else, so a class outside these three never reaches a proxy.
 */
@RealmModule
class ChatRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped as unmodifiable, so getModelClasses can hand out
     * this one instance and no caller can add or remove classes. Its iteration order is that of
     * HashSet, not the order in which the classes are added below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(ChatParticipant.class);
        modelClasses.add(ChatEvent.class);
        modelClasses.add(Chat.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call with one entry per model class, each holding the schema its
     * proxy expects. The three keys are the same classes as in MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        infoMap.put(ChatParticipant.class, ChatParticipantRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ChatEvent.class, ChatEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Chat.class, ChatRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Passes the caller's schemaInfo unchanged to the matching proxy's static createColumnInfo.
     * The returned ColumnInfo therefore comes from that schema, for one table only.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(ChatParticipant.class)) {
            return ChatParticipantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatEvent.class)) {
            return ChatEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Chat.class)) {
            return ChatRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch as createColumnInfo; the field-name list comes from the matching proxy.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(ChatParticipant.class)) {
            return ChatParticipantRealmProxy.getFieldNames();
        } else if (clazz.equals(ChatEvent.class)) {
            return ChatEventRealmProxy.getFieldNames();
        } else if (clazz.equals(Chat.class)) {
            return ChatRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name reported by the matching proxy. An unknown class throws instead of
     * returning null.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(ChatParticipant.class)) {
            return ChatParticipantRealmProxy.getTableName();
        } else if (clazz.equals(ChatEvent.class)) {
            return ChatEventRealmProxy.getTableName();
        } else if (clazz.equals(Chat.class)) {
            return ChatRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy bound to an existing row. The realm, row, column info, default-value flag
     * and excluded fields are placed in the object context, the proxy is constructed while they
     * are there, and the context is emptied afterwards.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled even before checkClass runs. The finally block therefore
            // empties it when checkClass or a constructor throws, as well as on success.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(ChatParticipant.class)) {
                return clazz.cast(new ChatParticipantRealmProxy());
            } else if (clazz.equals(ChatEvent.class)) {
                return clazz.cast(new ChatEventRealmProxy());
            } else if (clazz.equals(Chat.class)) {
                return clazz.cast(new ChatRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing here stops one call's row and column info from staying in the context for
            // the next newInstance.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates it when update is set. Both update and cache are passed
     * unchanged to the matching proxy, and its result is cast back to the caller's type.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Proxies extend the model class directly, so the superclass of a proxy is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a ChatEventRealmProxy instance resolves to its superclass ChatEvent, and a
        // plain ChatEvent resolves to itself, so both take this same branch.
        if (clazz.equals(ChatParticipant.class)) {
            return clazz.cast(ChatParticipantRealmProxy.copyOrUpdate(realm, (ChatParticipant) obj, update, cache));
        } else if (clazz.equals(ChatEvent.class)) {
            return clazz.cast(ChatEventRealmProxy.copyOrUpdate(realm, (ChatEvent) obj, update, cache));
        } else if (clazz.equals(Chat.class)) {
            return clazz.cast(ChatRealmProxy.copyOrUpdate(realm, (Chat) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routes like copyOrUpdate but returns nothing. The caller supplies the cache here, whereas
     * the collection overload below creates its own.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(ChatParticipant.class)) {
            ChatParticipantRealmProxy.insert(realm, (ChatParticipant) object, cache);
        } else if (clazz.equals(ChatEvent.class)) {
            ChatEventRealmProxy.insert(realm, (ChatEvent) object, cache);
        } else if (clazz.equals(Chat.class)) {
            ChatRealmProxy.insert(realm, (Chat) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through one proxy. The first element decides the model class and
     * is inserted on its own; the iterator, now past it, then goes to that proxy's bulk insert for
     * the rest. The collection is therefore expected to hold one model class. An empty collection
     * inserts nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A single cache, sized to the collection, is shared by the single insert and the bulk
        // insert, so both calls see the same entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(ChatParticipant.class)) {
                ChatParticipantRealmProxy.insert(realm, (ChatParticipant) object, cache);
            } else if (clazz.equals(ChatEvent.class)) {
                ChatEventRealmProxy.insert(realm, (ChatEvent) object, cache);
            } else if (clazz.equals(Chat.class)) {
                ChatRealmProxy.insert(realm, (Chat) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here. Otherwise the iterator already stands on the
            // second element: for three Chat objects, the first goes through
            // ChatRealmProxy.insert(realm, object, cache) and the other two through the iterator
            // overload, so no element is inserted twice.
            if (iterator.hasNext()) {
                // remaining elements
                if (clazz.equals(ChatParticipant.class)) {
                    ChatParticipantRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatEvent.class)) {
                    ChatEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Chat.class)) {
                    ChatRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but each proxy's insertOrUpdate is called instead.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(ChatParticipant.class)) {
            ChatParticipantRealmProxy.insertOrUpdate(realm, (ChatParticipant) obj, cache);
        } else if (clazz.equals(ChatEvent.class)) {
            ChatEventRealmProxy.insertOrUpdate(realm, (ChatEvent) obj, cache);
        } else if (clazz.equals(Chat.class)) {
            ChatRealmProxy.insertOrUpdate(realm, (Chat) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert step for step, with the same first-element routing and shared
     * cache, but calls insertOrUpdate. An empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(ChatParticipant.class)) {
                ChatParticipantRealmProxy.insertOrUpdate(realm, (ChatParticipant) object, cache);
            } else if (clazz.equals(ChatEvent.class)) {
                ChatEventRealmProxy.insertOrUpdate(realm, (ChatEvent) object, cache);
            } else if (clazz.equals(Chat.class)) {
                ChatRealmProxy.insertOrUpdate(realm, (Chat) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For two ChatParticipant objects, the first is passed directly and the second through
            // the iterator, both with the same cache.
            if (iterator.hasNext()) {
                // remaining elements
                if (clazz.equals(ChatParticipant.class)) {
                    ChatParticipantRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatEvent.class)) {
                    ChatEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Chat.class)) {
                    ChatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject, with update passed through. A
     * JSONException raised while the proxy parses propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(ChatParticipant.class)) {
            return clazz.cast(ChatParticipantRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatEvent.class)) {
            return clazz.cast(ChatEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Chat.class)) {
            return clazz.cast(ChatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from a JsonReader through the matching proxy, and an IOException
     * from the stream propagates. Unlike the JSONObject variant, this one takes no update flag.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(ChatParticipant.class)) {
            return clazz.cast(ChatParticipantRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatEvent.class)) {
            return clazz.cast(ChatEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Chat.class)) {
            return clazz.cast(ChatRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy down to maxDepth levels: each proxy starts at depth 0, and cache is
     * passed through. The model class is always taken from the superclass, so realmObject is
     * expected to be a proxy instance, whose superclass is its model class.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(ChatParticipant.class)) {
            return clazz.cast(ChatParticipantRealmProxy.createDetachedCopy((ChatParticipant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatEvent.class)) {
            return clazz.cast(ChatEventRealmProxy.createDetachedCopy((ChatEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Chat.class)) {
            return clazz.cast(ChatRealmProxy.createDetachedCopy((Chat) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers true on every call, with no condition or state behind it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
