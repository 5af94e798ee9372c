// Stand-in for Realm Java (io.realm.DynamicRealmObject): one row of a DynamicRealm, its values by field name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicRealmObject {
    final Map<String, Object> values = new LinkedHashMap<>();

    DynamicRealmObject() {
    }

    public void set(String fieldName, Object value) {
        if (!values.containsKey(fieldName)) throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        values.put(fieldName, value);
    }

    public String getString(String fieldName) {
        if (!values.containsKey(fieldName)) throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        return (String) values.get(fieldName);
    }
}
