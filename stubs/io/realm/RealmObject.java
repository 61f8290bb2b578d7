// Stand-in for Realm's RealmObject: base of the model classes; a stored object knows its store.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store != null) {
            store.delete(Collections.singletonList(this));
        }
    }
}
