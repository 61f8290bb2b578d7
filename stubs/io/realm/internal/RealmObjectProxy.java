// Stand-in for Realm's generated-proxy interface; no object here implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
