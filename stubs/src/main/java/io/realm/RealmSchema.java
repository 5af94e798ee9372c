// Stand-in for Realm Java (io.realm.RealmSchema): the classes of a DynamicRealm, by name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    /** The class of that name, or null when there is none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /**
     * Any name is accepted, even null or empty, unlike Realm, which rejects a null or empty class
     * name with an IllegalArgumentException.
     */
    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        RealmObjectSchema schema = classes.remove(oldClassName);
        if (schema == null) throw new IllegalArgumentException(oldClassName + " cannot be renamed because it does not exist.");
        if (classes.containsKey(newClassName)) throw new IllegalArgumentException(newClassName + " already exists.");
        schema.className = newClassName;
        classes.put(newClassName, schema);
        return schema;
    }
}
