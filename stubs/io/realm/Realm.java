// Stand-in for Realm (io.realm.Realm): each configuration is an in-memory store kept for the life of the process.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> IGNORED = new ConcurrentHashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    /**
     * Modules only describe the native schema; the in-memory store takes any model class.
     */
    public static Object getDefaultModule() {
        return new Object();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration != null ? defaultConfiguration : new RealmConfiguration.Builder().build());
    }

    /**
     * Each call gives a new Realm on the shared store for the configuration's path and works
     * without init, while Realm caches instances per thread and throws if init was not called.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.path);
        if (store == null) {
            store = new Store();
            STORES.put(configuration.path, store);
        }
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, null);
    }

    /**
     * Nothing checks for a transaction already open on this thread, so a nested begin takes the
     * reentrant lock again and overwrites the saved state, whereas Realm throws
     * IllegalStateException.
     */
    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // This works outside a transaction too, taking the store lock itself, while Realm throws
        // IllegalStateException for a write made outside a write transaction.
        store.lock.lock();
        try {
            return (E) store.copy(object, new IdentityHashMap<>());
        } finally {
            store.lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        store.lock.lock();
        try {
            Map<Object, Object> copies = new IdentityHashMap<>();
            for (E object : objects) {
                result.add((E) store.copy(object, copies));
            }
        } finally {
            store.lock.unlock();
        }
        return result;
    }

    public void deleteAll() {
        // Like copyToRealmOrUpdate, this runs outside a transaction without complaint, whereas
        // Realm requires an open write transaction.
        store.lock.lock();
        try {
            List<Object> rows = new ArrayList<>();
            for (List<Object> table : store.tables.values()) {
                rows.addAll(table);
            }
            store.delete(rows);
        } finally {
            store.lock.unlock();
        }
    }

    /**
     * The data stays in the store for later instances of the same configuration.
     */
    public void close() {
    }

    /**
     * Persisted fields of a model class: declared ones up to RealmObject, less static, transient
     * and @Ignore fields.
     */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> fields(c, false));
    }

    private static List<Field> fields(Class<?> clazz, boolean ignored) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = clazz; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()
                        && field.isAnnotationPresent(Ignore.class) == ignored) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * A stored object as a query hands it out: its @Ignore fields at the values of a new object,
     * as Realm hands out a new object for each query.
     */
    static <E> E handOut(E row) {
        List<Field> ignored = IGNORED.computeIfAbsent(row.getClass(), c -> fields(c, true));
        if (!ignored.isEmpty()) {
            Object fresh = newObject(row.getClass());
            for (Field field : ignored) {
                set(field, row, get(field, fresh));
            }
        }
        return row;
    }

    static Object newObject(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    static Object value(Object row, String name) {
        for (Field field : fields(row.getClass())) {
            if (field.getName().equals(name)) {
                return get(field, row);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name + " in " + row.getClass().getSimpleName());
    }

    static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A list field keeps its own list object, as a managed list stays bound to its row.
     */
    @SuppressWarnings("unchecked")
    static void set(Field field, Object row, Object value) {
        Object old = get(field, row);
        try {
            if (old instanceof List && value instanceof List && old != value) {
                ((List<Object>) old).clear();
                ((List<Object>) old).addAll((List<Object>) value);
            } else {
                field.set(row, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The objects of one configuration, per class in insertion order. One lock serves as the
     * write lock of transactions and guards every read and write.
     */
    static final class Store {
        final ReentrantLock lock = new ReentrantLock();
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final List<Listener> listeners = new CopyOnWriteArrayList<>();
        private Map<Class<?>, List<Object>> before;

        List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }

        void begin() {
            lock.lock();
            before = state();
        }

        /**
         * Listeners of a class hear of the commit when a row of that class was added, removed or
         * changed; listeners of a list query (no class) hear of any change.
         */
        void commit() {
            Map<Class<?>, List<Object>> after = state();
            Set<Class<?>> changed = new HashSet<>(before.keySet());
            changed.addAll(after.keySet());
            changed.removeIf(c -> Objects.equals(before.get(c), after.get(c)));
            before = null;
            lock.unlock();
            // Listeners run at once on the committing thread after the lock is released, while
            // Realm delivers change notifications asynchronously through the listening thread's
            // Looper.
            for (Listener listener : listeners) {
                if (listener.clazz == null ? !changed.isEmpty() : changed.contains(listener.clazz)) {
                    listener.run.run();
                }
            }
        }

        /**
         * Puts back the rows and field values the store had at begin.
         */
        void cancel() {
            tables.clear();
            for (Map.Entry<Class<?>, List<Object>> entry : before.entrySet()) {
                List<Field> fields = fields(entry.getKey());
                List<Object> saved = entry.getValue();
                List<Object> rows = table(entry.getKey());
                for (int i = 0; i < saved.size(); i += fields.size() + 1) {
                    Object row = saved.get(i);
                    for (int j = 0; j < fields.size(); j++) {
                        set(fields.get(j), row, saved.get(i + 1 + j));
                    }
                    ((RealmObject) row).store = this;
                    rows.add(row);
                }
            }
            before = null;
            lock.unlock();
        }

        /**
         * Per class: each row followed by its field values (lists copied).
         */
        private Map<Class<?>, List<Object>> state() {
            Map<Class<?>, List<Object>> state = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                List<Object> values = new ArrayList<>();
                for (Object row : entry.getValue()) {
                    values.add(row);
                    for (Field field : fields(entry.getKey())) {
                        Object value = get(field, row);
                        values.add(value instanceof List ? newList((List<?>) value) : value);
                    }
                }
                if (!values.isEmpty()) {
                    state.put(entry.getKey(), values);
                }
            }
            return state;
        }

        private RealmList<Object> newList(Collection<?> items) {
            RealmList<Object> list = new RealmList<>();
            list.store = this;
            list.addAll(items);
            return list;
        }

        /**
         * Copies an object and the objects it links to into the store. A row of the same class
         * with the same primary key ("id", or "_id") is overwritten; classes without one append.
         */
        Object copy(Object object, Map<Object, Object> copies) {
            if (object instanceof RealmObject && ((RealmObject) object).store == this) {
                return object;
            }
            Object target = copies.get(object);
            if (target != null) {
                return target;
            }
            Class<?> clazz = object.getClass();
            List<Field> fields = fields(clazz);
            Field key = null;
            for (Field field : fields) {
                // Realm takes the @PrimaryKey field and throws IllegalArgumentException for a
                // class without one, while this stub goes only by the names id and _id.
                if (field.getName().equals("id") || (key == null && field.getName().equals("_id"))) {
                    key = field;
                }
            }
            List<Object> rows = table(clazz);
            if (key != null) {
                for (Object row : rows) {
                    if (Objects.equals(get(key, row), get(key, object))) {
                        target = row;
                        break;
                    }
                }
            }
            if (target == null) {
                target = newObject(clazz);
                ((RealmObject) target).store = this;
                rows.add(target);
            }
            copies.put(object, target);
            for (Field field : fields) {
                Object value = get(field, object);
                if (value instanceof RealmModel) {
                    value = copy(value, copies);
                } else if (value instanceof List) {
                    List<Object> items = new ArrayList<>();
                    for (Object item : (List<?>) value) {
                        items.add(item instanceof RealmModel ? copy(item, copies) : item);
                    }
                    value = newList(items);
                }
                set(field, target, value);
            }
            return target;
        }

        void delete(Collection<?> rows) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            gone.addAll(rows);
            lock.lock();
            try {
                for (List<Object> table : tables.values()) {
                    table.removeIf(gone::contains);
                }
            } finally {
                lock.unlock();
            }
            for (Object row : gone) {
                ((RealmObject) row).store = null;
            }
        }
    }

    static final class Listener {
        final Class<?> clazz;
        final Runnable run;

        Listener(Class<?> clazz, Runnable run) {
            this.clazz = clazz;
            this.run = run;
        }
    }
}
