// Stand-in for Realm Java (io.realm.RealmObjectSchema): one class of a DynamicRealm: its fields, primary key,
// and rows.
package io.realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Set<String> nullable = new HashSet<>();
    private String primaryKey;
    final List<DynamicRealmObject> rows = new ArrayList<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /** A field of the given type; boxed types and String may hold null, primitives may not. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        checkNew(fieldName);
        fields.put(fieldName, fieldType);
        if (fieldType != null && !fieldType.isPrimitive()) nullable.add(fieldName);
        // Each existing row gets null for the new field, even when the type is primitive and the
        // field cannot hold null; Realm gives such a required field its type's default value, such
        // as 0 or false.
        for (DynamicRealmObject row : rows) row.values.put(fieldName, null);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, objectSchema);
        nullable.add(fieldName);
        for (DynamicRealmObject row : rows) row.values.put(fieldName, null);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkExists(fieldName);
        fields.remove(fieldName);
        nullable.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        for (DynamicRealmObject row : rows) row.values.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkExists(currentFieldName);
        checkNew(newFieldName);
        fields.put(newFieldName, fields.remove(currentFieldName));
        if (nullable.remove(currentFieldName)) nullable.add(newFieldName);
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        for (DynamicRealmObject row : rows) row.values.put(newFieldName, row.values.remove(currentFieldName));
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkExists(fieldName);
        if (primaryKey != null) throw new IllegalStateException("Field '" + primaryKey + "' has been already defined as primary key.");
        primaryKey = fieldName;
        return this;
    }

    /** Whether the field may hold null; making it required turns its nulls into the type's zero. */
    public RealmObjectSchema setNullable(String fieldName, boolean isNullable) {
        checkExists(fieldName);
        if (isNullable) {
            nullable.add(fieldName);
        } else {
            nullable.remove(fieldName);
            for (DynamicRealmObject row : rows) {
                if (row.values.get(fieldName) == null) row.values.put(fieldName, zero(fields.get(fieldName)));
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : new ArrayList<>(rows)) function.apply(row);
        return this;
    }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
    }

    private void checkExists(String fieldName) {
        if (!fields.containsKey(fieldName)) throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
    }

    private static Object zero(Object type) {
        if (type == Integer.class) return 0;
        if (type == Long.class) return 0L;
        if (type == Boolean.class) return false;
        if (type == String.class) return "";
        return null;
    }
}
