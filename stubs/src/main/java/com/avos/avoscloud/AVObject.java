// Stand-in for the old LeanCloud storage SDK (com.avos.avoscloud.AVObject): a stored object, its fields by name.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

public class AVObject {
    private final Map<String, Object> fields = new HashMap<>();

    /** The field's value as text, or null when the object has no such field. */
    public String getString(String key) {
        Object value = fields.get(key);
        return value == null ? null : value.toString();
    }
}
