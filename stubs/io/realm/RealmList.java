// Stand-in for Realm's RealmList: a plain list; a managed one knows its store for where().
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    transient Realm.Store store;

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, null, this);
    }
}
