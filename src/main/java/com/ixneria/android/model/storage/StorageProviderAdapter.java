/*
 * Implements the generic StorageProvider contract on Realm for one pair of classes that a subclass
 * names: getRealmClass gives the stored Realm model and getEntityClass the domain entity. The
 * storage operations get a Realm through getRealm and release it through closeRealm. They convert
 * between entity and Realm object with the shared StorageParser and put writes between
 * beginTransaction and commitTransaction. Update paths go through getFilledRealmObject, which
 * merges the incoming entity with any stored record that has the same id before saving. A parser
 * IOException becomes a StorageProviderException built by getStorageProviderException.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.storage.StorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StorageProviderAdapter<T extends Entity> implements StorageProvider<T> {

    /**
     * Code given to the single Error that getStorageProviderException adds to every exception it
     * builds.
     */
    public static final int LOCAL_STORAGE_ERROR_CODE = 5001;

    /**
     * Converts entities to Realm objects and back, for single objects and for lists; protected so
     * subclasses with their own queries can reuse it.
     */
    protected StorageParser realmParser;

    public StorageProviderAdapter(StorageParser realmParser) {
        this.realmParser = realmParser;
    }

    @Override
    public EntityResponse<T> create(T entity) throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<T> result = new EntityResponse<>();

        try {
            // The entity is converted before the transaction starts, so a parser IOException here
            // leaves no write transaction open.
            RealmObject realmEntity = (RealmObject) realmParser.parseToRealm(entity, getRealmClass());

            realm.beginTransaction();
            // copyToRealmOrUpdate inserts or replaces the row by primary key and returns the
            // managed copy; Realm accepts this write only inside the transaction begun above.
            realmEntity = (RealmObject) realm.copyToRealmOrUpdate(realmEntity);
            realm.commitTransaction();

            // The conversion back happens before finally closes the Realm, because a managed
            // object can no longer be read once its instance is closed.
            result.entity = (T) realmParser.parseToEntity(realmEntity, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be created", e);
        } finally {
            closeRealm(realm);
        }

        return result;
    }

    @Override
    public EntityResponse<T> createOrUpdate(T entity) throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<T> result = new EntityResponse<>();

        try {
            String id = entity.getId();
            // Unlike create, the incoming entity is first merged with any stored record that has
            // the same id, so the write starts from the stored state.
            RealmObject realmEntity = getFilledRealmObject(realm, entity, id);

            realm.beginTransaction();
            realmEntity = (RealmObject) realm.copyToRealmOrUpdate(realmEntity);
            realm.commitTransaction();

            result.entity = (T) realmParser.parseToEntity(realmEntity, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be created or updated", e);
        } finally {
            closeRealm(realm);
        }

        return result;
    }

    @Override
    public EntityListResponse<T> createOrUpdateList(List<T> entities) throws StorageProviderException {
        Realm realm = getRealm();
        EntityListResponse<T> result = new EntityListResponse<>();

        try {
            // The whole list is parsed in one call, and the cast expects the parser to return a
            // RealmList for list input.
            RealmList<RealmObject> entitiesRealm = (RealmList<RealmObject>) realmParser.parseToRealm(entities, getRealmClass());
            realm.beginTransaction();

            // All rows are written inside one transaction and committed together.
            List<RealmObject> storedRealm = realm.copyToRealmOrUpdate(entitiesRealm);

            realm.commitTransaction();

            result.entities = (List<T>) realmParser.parseToEntity(storedRealm, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be created or updated", e);
        } finally {
            closeRealm(realm);
        }

        return result;
    }

    @Override
    public EntityResponse<T> read(String id) throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<T> result = new EntityResponse<>();

        try {
            RealmObject realmEntity = (RealmObject) realm
                    .where(getRealmClass())
                    .equalTo("id", id)
                    .findFirst();

            // findFirst gives the first row whose id field equals id, or null when none matches,
            // and that value goes to the parser as it is.
            result.entity = (T) realmParser.parseToEntity(realmEntity, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be read", e);
        } finally {
            closeRealm(realm);
        }

        return result;
    }

    @Override
    public EntityResponse<T> update(String id, T entity) throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<T> result = new EntityResponse<>();

        try {
            // The id argument, not entity.getId(), selects the stored record to merge with.
            RealmObject realmEntity = getFilledRealmObject(realm, entity, id);

            realm.beginTransaction();
            realmEntity = (RealmObject) realm.copyToRealmOrUpdate(realmEntity);
            realm.commitTransaction();

            result.entity = (T) realmParser.parseToEntity(realmEntity, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be updated", e);
        } finally {
            closeRealm(realm);
        }

        return result;
    }

    @Override
    public EntityListResponse<T> updateList(List<T> entities) throws StorageProviderException {
        EntityListResponse<T> result = new EntityListResponse<>();
        result.entities = new ArrayList<T>();

        // An empty input list returns an empty ArrayList without opening a Realm.
        if (!entities.isEmpty()) {
            Realm realm = getRealm();
            try {
                List<RealmObject> entitiesRealm = new ArrayList<>();
                for (T entity : entities) {
                    // Each entity is merged with the stored record for its own id before any
                    // write, and these lookups run outside the transaction.
                    RealmObject realmEntity = getFilledRealmObject(realm, entity, entity.getId());
                    entitiesRealm.add(realmEntity);
                }

                realm.beginTransaction();
                entitiesRealm = realm.copyToRealmOrUpdate(entitiesRealm);
                realm.commitTransaction();

                List<T> entitiesResult = (List<T>) realmParser.parseToEntity(entitiesRealm, getEntityClass());
                result.entities = entitiesResult;
            } catch (IOException e) {
                throw getStorageProviderException("Entity could not be updated", e);
            } finally {
                closeRealm(realm);
            }
        }

        return result;
    }

    /**
     * Builds the Realm object to save for entity under id. With no stored row, the entity is
     * converted as it is. Otherwise the stored row is converted to an entity, realmParser.fill
     * receives the incoming entity and that stored copy, and the stored copy is converted back.
     * The result is therefore whatever fill left in the stored copy.
     */
    private RealmObject getFilledRealmObject(Realm realm, T entity, String id) throws IOException {
        RealmObject realmEntity;

        RealmObject original;
        original = (RealmObject) realm.where(getRealmClass())
                .equalTo("id", id)
                .findFirst();

        if (original == null) {
            realmEntity = (RealmObject) realmParser.parseToRealm(entity, getRealmClass());
        } else {
            T storageEntity = (T) realmParser.parseToEntity(original, getEntityClass());
            realmParser.fill(entity, storageEntity);
            realmEntity = (RealmObject) realmParser.parseToRealm(storageEntity, getRealmClass());
        }
        return realmEntity;
    }

    @Override
    public EntityResponse<T> delete(String id) throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<T> result = new EntityResponse<>();

        // findAll removes every row carrying this id; an unknown id matches nothing, so the commit
        // changes no rows.
        RealmResults<RealmObject> entities = realm
                .where(getRealmClass())
                .equalTo("id", id)
                .findAll();

        realm.beginTransaction();
        entities.deleteAllFromRealm();
        realm.commitTransaction();

        closeRealm(realm);

        return result;
    }

    @Override
    public EntityListResponse<T> list(EntityListRequest request) throws StorageProviderException {
        Realm realm = getRealm();
        EntityListResponse<T> result = new EntityListResponse<>();
        RealmQuery<RealmObject> query;

        try {
            query = realm.where(getRealmClass());

            // Null or empty params add no filter, so every row of the Realm class is returned.
            if (request.params != null && !request.params.isEmpty()) {
                Object[] set = request.params.keySet().toArray();

                for (int i = 0; i < request.params.size(); i++) {
                    String value = request.params.get(set[i]);

                    String key = (String) set[i];
                    // Turns request keys into Realm field names: user_uuid becomes userId after
                    // the first replace, a bare uuid becomes id, and camelcasify then turns
                    // start_date into startDate.
                    String attrName = camelcasify(key.replace("_uuid", "Id").replace("uuid", "id"));

                    // Null values are skipped; the strings true and false are matched as booleans,
                    // and any other value is matched as a string.
                    if (value != null) {
                        if (value.equals("true") || value.equals("false"))
                            query = query.equalTo(attrName, Boolean.valueOf(value));
                        else
                            query = query.equalTo(attrName, value);
                    }
                }
            }

            RealmResults<RealmObject> entitiesRealm = query
                    .findAll();

            result.entities = (List<T>) realmParser.parseToEntity(entitiesRealm, getEntityClass());

            //paging
            if (request.page > 0) {
                // Pages start at 1, and a page of 0 or below returns everything. With 15 results
                // and size 10, page 2 takes indices 10 to 15, which is 5 items, and page 3 takes
                // 15 to 15, an empty list. Math.min keeps both bounds inside the list.
                int fromIndex = Math.min(result.entities.size(), (request.page - 1) * request.size);
                int toInde = Math.min(result.entities.size(), request.page * request.size);
                // subList returns a view backed by the parsed list, not a copy.
                result.entities = result.entities.subList(fromIndex, toInde);
            }

        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be list", e);
        } finally {
            closeRealm(realm);
        }

        return result;
    }

    /**
     * Builds the exception and logs it but does not throw it; callers throw the returned value.
     * The message becomes a single Error carrying LOCAL_STORAGE_ERROR_CODE.
     */
    protected StorageProviderException getStorageProviderException(String message, Exception e) throws StorageProviderException {
        ErrorHandler error = new ErrorHandler();
        error.add(new com.ixneria.android.core.common.error.entities.Error(message, LOCAL_STORAGE_ERROR_CODE));
        StorageProviderException result = new StorageProviderException(error);

        Logger.log(result);

        return result;
    }

    @Override
    public void deleteDatabase() {
        // Only opens the default Realm and closes it again.
        Realm realm = getRealm();
        closeRealm(realm);
    }

    /**
     * Copies non-null field values from newEntity onto currentEntity through setters found by
     * reflection, then returns currentEntity. The updated date is copied first, even when it is
     * null. Only fields declared on newEntity's own runtime class are read, and getDeclaredMethod
     * looks only at currentEntity's own class, so inherited fields and setters are not reached. A
     * field named price needs setPrice taking exactly the field's type. A missing setter or a
     * failed call is logged, and that field is skipped. Primitive fields come back boxed and never
     * null, so they are always copied.
     */
    public T updateEntity(T currentEntity, T newEntity) {
        currentEntity.setUpdatedDate(newEntity.getUpdatedDate());
        for (Field field : newEntity.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object fieldValue = field.get(newEntity);
                if (fieldValue != null) {
                    Class<?> type = field.getType();
                    String fieldName = field.getName();

                    StringBuilder methodName = new StringBuilder();
                    methodName
                            .append("set")
                            .append(fieldName.substring(0, 1).toUpperCase())
                            .append(fieldName.substring(1));

                    Method method = currentEntity.getClass().getDeclaredMethod(methodName.toString(), type);
                    method.setAccessible(true);
                    method.invoke(currentEntity, fieldValue);
                }
            } catch (IllegalAccessException e) {
                Logger.log(e.getMessage());
            } catch (NoSuchMethodException e) {
                Logger.log(e.getMessage());
            } catch (InvocationTargetException e) {
                Logger.log(e.getMessage());
            }

        }

        return currentEntity;
    }

    /**
     * Replaces each underscore followed by a letter with that letter upper-cased, so start_date
     * becomes startDate; an underscore before a digit or at the end stays.
     */
    private String camelcasify(String star) {
        String pat = "_([a-zA-Z])";
        Pattern p = Pattern.compile(pat);
        Matcher m = p.matcher(star);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, m.group(1).toUpperCase());
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Realm.getDefaultInstance hands out reference-counted instances, so each getRealm must be
     * matched by one closeRealm. Subclasses can override the pair.
     */
    protected Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    protected void closeRealm(Realm realm) {
        realm.close();
    }

    /**
     * Realm model class that is queried and written. It is a raw type, so query results are cast
     * to RealmObject.
     */
    protected abstract Class getRealmClass();

    /**
     * Entity class that the parser builds from stored rows.
     */
    protected abstract Class<T> getEntityClass();
}
