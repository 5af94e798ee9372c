// Stand-in for Realm Java (io.realm.DynamicRealm): the untyped view of a store that a RealmMigration gets.
// The in-memory store here never holds rows of an older schema version, so no migration is handed one.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
