// Stand-in for Realm's RealmConfiguration: names an in-memory store by files dir and name.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {
        private String name = "default.realm";

        /**
         * Modules only describe the native schema; the in-memory store takes any model class.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        /**
         * An in-memory store has no older schema on disk to migrate or delete.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.filesDir, name).getPath());
        }
    }
}
