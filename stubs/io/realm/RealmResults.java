// Stand-in for Realm's RealmResults: a snapshot of a query's rows, re-run for each change notification.
package io.realm;

import android.os.Handler;

import java.util.AbstractList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sort;
    private final List<E> rows;

    RealmResults(RealmQuery<E> query, String sortField, Sort sort) {
        this.query = query;
        this.sortField = sortField;
        this.sort = sort;
        this.rows = query.run(sortField, sort);
        rows.replaceAll(Realm::handOut);
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        if (rows.isEmpty() || query.store == null) {
            return false;
        }
        query.store.delete(rows);
        rows.clear();
        return true;
    }

    /**
     * Emits the current rows, then fresh rows after each commit that changed the queried class,
     * posted to the query thread's Looper if it had one, else on the committing thread.
     */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(subscriber -> {
            Runnable emit = () -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new RealmResults<>(query, sortField, sort));
                }
            };
            if (query.store != null) {
                Handler handler = query.looper != null ? new Handler(query.looper) : null;
                Realm.Listener listener = new Realm.Listener(query.clazz, handler != null ? () -> handler.post(emit) : emit);
                query.store.listeners.add(listener);
                subscriber.add(Subscriptions.create(() -> query.store.listeners.remove(listener)));
            }
            emit.run();
        });
    }
}
