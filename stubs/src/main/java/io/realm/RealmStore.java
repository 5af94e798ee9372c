// Stand-in for Realm Java: the in-memory store behind every Realm instance. It keeps the model objects in one
// table per class, lets one write transaction run at a time, rolls a cancelled transaction back, and tells
// the registered listeners (the auto-updating adapters) on their own thread after each commit.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    static final RealmStore INSTANCE = new RealmStore();

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> tablesBefore;
    private Map<RealmObject, Object[]> valuesBefore;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private RealmStore() {
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        synchronized (this) {
            tablesBefore = new HashMap<>();
            valuesBefore = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                tablesBefore.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmObject object : table.getValue()) valuesBefore.put(object, values(object));
            }
        }
    }

    void commit() {
        synchronized (this) {
            tablesBefore = null;
            valuesBefore = null;
        }
        writeLock.unlock();
        for (Listener listener : listeners) listener.handler.post(listener.onChange);
    }

    void cancel() {
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    if (!valuesBefore.containsKey(object)) {
                        object.realmRemoved = true;
                        object.realmStore = null;
                    }
                }
            }
            tables.clear();
            tables.putAll(tablesBefore);
            for (Map.Entry<RealmObject, Object[]> entry : valuesBefore.entrySet()) {
                entry.getKey().realmRemoved = false;
                restore(entry.getKey(), entry.getValue());
            }
            tablesBefore = null;
            valuesBefore = null;
        }
        writeLock.unlock();
    }

    boolean inTransactionOnThisThread() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransactionOnThisThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- rows ----

    synchronized List<RealmObject> rows(Class<?> modelClass) {
        // Every thread reads these same shared tables, so it sees rows that another thread's open
        // transaction has added or removed; Realm shows each thread only committed data.
        List<RealmObject> table = tables.get(modelClass);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized void add(RealmObject object) {
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object value = get(key, object);
            if (find(object.getClass(), key, value) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
            }
        }
        object.realmStore = this;
        object.realmRemoved = false;
        tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
    }

    synchronized RealmObject find(Class<?> modelClass, Field key, Object value) {
        List<RealmObject> table = tables.get(modelClass);
        if (table != null) {
            for (RealmObject row : table) {
                if (same(get(key, row), value)) return row;
            }
        }
        return null;
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null) table.remove(object);
        object.realmRemoved = true;
    }

    synchronized void removeAll(Class<?> modelClass) {
        List<RealmObject> table = tables.remove(modelClass);
        if (table != null) for (RealmObject object : table) object.realmRemoved = true;
    }

    synchronized void removeAll() {
        for (Class<?> modelClass : new ArrayList<>(tables.keySet())) removeAll(modelClass);
    }

    // ---- listeners ----

    /** Runs onChange on the calling thread's looper after every commit (Realm too needs a looper for this). */
    void addListener(Object owner, Runnable onChange) {
        Looper looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("Cannot listen for changes on a thread without a Looper.");
        listeners.add(new Listener(owner, new Handler(looper), onChange));
    }

    void removeListeners(Object owner) {
        for (Listener listener : listeners) {
            if (listener.owner == owner) listeners.remove(listener);
        }
    }

    private static final class Listener {
        final Object owner;
        final Handler handler;
        final Runnable onChange;

        Listener(Object owner, Handler handler, Runnable onChange) {
            this.owner = owner;
            this.handler = handler;
            this.onChange = onChange;
        }
    }

    // ---- fields of the model classes ----

    static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field field(Class<?> modelClass, String name) {
        for (Field field : fields(modelClass)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class '" + modelClass.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> modelClass) {
        for (Field field : fields(modelClass)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equality as a query sees it: numbers by value, whatever their boxed type. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number && !(a instanceof Float || a instanceof Double)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static Object[] values(RealmObject object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = get(fields.get(i), object);
            values[i] = value instanceof RealmList ? new ListSnapshot((RealmList<?>) value) : value;
        }
        return values;
    }

    private static void restore(RealmObject object, Object[] values) {
        List<Field> fields = fields(object.getClass());
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof ListSnapshot) value = ((ListSnapshot) value).restore();
            set(fields.get(i), object, value);
        }
    }

    private static final class ListSnapshot {
        final RealmList<Object> list;
        final List<Object> items;

        @SuppressWarnings("unchecked")
        ListSnapshot(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.items = new ArrayList<>(list);
        }

        RealmList<Object> restore() {
            list.clear();
            list.addAll(items);
            return list;
        }
    }
}
