// Stand-in for Realm's DynamicRealm: only its schema, for migrations.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
