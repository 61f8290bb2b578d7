// Stand-in for Realm's RealmQuery: conditions tested by reflection against the objects of the in-memory store.
package io.realm;

import android.os.Looper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {

    final Realm.Store store;
    /**
     * Null for a query on a RealmList.
     */
    final Class<E> clazz;
    private final List<E> list;
    /**
     * Change notifications go through this thread's Looper, when it has one.
     */
    final Looper looper = Looper.myLooper();
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz, List<E> list) {
        this.store = store;
        this.clazz = clazz;
        this.list = list;
    }

    private RealmQuery<E> where(Predicate<Object> condition) {
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        // An unknown field name throws only when a row is tested, so an empty table never reports
        // it, while Realm throws as the condition is added.
        return where(row -> compare(Realm.value(row, field), value) == 0);
    }

    public RealmQuery<E> in(String field, String[] values) {
        return where(row -> Arrays.asList(values).contains(Realm.value(row, field)));
    }

    public RealmQuery<E> isNull(String field) {
        return where(row -> Realm.value(row, field) == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return where(row -> Realm.value(row, field) != null);
    }

    public RealmQuery<E> contains(String field, String value) {
        return where(row -> {
            Object fieldValue = Realm.value(row, field);
            return fieldValue != null && fieldValue.toString().contains(value);
        });
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return where(row -> {
            Object fieldValue = Realm.value(row, field);
            return fieldValue != null && compare(fieldValue, value) > 0;
        });
    }

    /**
     * Null when no row matches.
     */
    public Number max(String field) {
        Number max = null;
        for (E row : run(null, null)) {
            Number value = (Number) Realm.value(row, field);
            if (value != null && (max == null || compare(value, max) > 0)) {
                max = value;
            }
        }
        return max;
    }

    public long count() {
        return run(null, null).size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    public RealmResults<E> findAllAsync() {
        // The query runs at once on this thread, while Realm's async results start unloaded and
        // fill in later.
        return findAll();
    }

    public RealmResults<E> findAllSortedAsync(String field, Sort sort) {
        return new RealmResults<>(this, field, sort);
    }

    public E findFirst() {
        List<E> rows = run(null, null);
        return rows.isEmpty() ? null : Realm.handOut(rows.get(0));
    }

    @SuppressWarnings("unchecked")
    List<E> run(String sortField, Sort sort) {
        List<E> rows;
        if (store == null) {
            rows = new ArrayList<>(list);
        } else {
            store.lock.lock();
            try {
                rows = new ArrayList<>(list != null ? list : (List<E>) store.table(clazz));
            } finally {
                store.lock.unlock();
            }
        }
        for (Predicate<Object> condition : conditions) {
            rows.removeIf(condition.negate());
        }
        if (sortField != null) {
            Comparator<E> order = (a, b) -> compare(Realm.value(a, sortField), Realm.value(b, sortField));
            rows.sort(sort == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    /**
     * Numbers compare by value whatever their boxed type; null sorts first.
     */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return a.equals(b) ? 0 : 1;
    }
}
