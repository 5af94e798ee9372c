// Stand-in for Realm Java (io.realm.Realm): the app's local database, kept in memory (Realm's native library
// runs on Android devices only). Like Realm, each thread gets one instance from getDefaultInstance, counted
// per call and closed by the last close(); writes happen inside a transaction, one at a time.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<>();

    final RealmStore store = RealmStore.INSTANCE;
    private int openCount;
    private boolean inTransaction;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        Realm realm = threadInstance.get();
        if (realm == null) {
            realm = new Realm();
            threadInstance.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    /**
     * A close from another thread still lowers the count and leaves the opening thread's cached
     * instance in place, whereas Realm Java throws for a close off the opening thread.
     */
    @Override
    public void close() {
        if (openCount == 0) return;
        if (--openCount == 0) {
            if (inTransaction) cancelTransaction();
            if (threadInstance.get() == this) threadInstance.remove();
        }
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    /**
     * Only checks that the instance is still open; Realm Java also throws when an instance or its
     * objects are used from a thread other than the one that opened it.
     */
    void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---- transactions ----

    public interface Transaction {
        void execute(Realm realm);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) cancelTransaction();
            throw e;
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    // ---- writing ----

    public <E extends RealmObject> E createObject(Class<E> modelClass) {
        checkInTransaction();
        if (RealmStore.primaryKey(modelClass) != null) {
            throw new IllegalArgumentException("'" + modelClass.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = newObject(modelClass);
        store.add(object);
        return object;
    }

    public <E extends RealmObject> E createObject(Class<E> modelClass, Object primaryKeyValue) {
        checkInTransaction();
        Field key = RealmStore.primaryKey(modelClass);
        if (key == null) {
            throw new IllegalArgumentException("'" + modelClass.getSimpleName() + "' does not have a primary key defined.");
        }
        E object = newObject(modelClass);
        RealmStore.set(key, object, primaryKeyValue);
        store.add(object);
        return object;
    }

    /** Stores a copy of the object (and of the plain objects it links to); the copy is returned. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        return copy(object, false, new IdentityHashMap<>());
    }

    /** Like copyToRealm, but a stored row with the same primary key takes the object's values instead. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copy(object, true, new IdentityHashMap<>());
    }

    /** A plain copy of a stored object, detached from the store. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        return detach(object, new IdentityHashMap<>());
    }

    public void delete(Class<? extends RealmObject> modelClass) {
        checkInTransaction();
        store.removeAll(modelClass);
    }

    public void deleteAll() {
        checkInTransaction();
        store.removeAll();
    }

    // ---- reading ----

    public <E extends RealmObject> RealmQuery<E> where(Class<E> modelClass) {
        checkOpen();
        return new RealmQuery<>(this, modelClass);
    }

    // ---- copies ----

    private static <E> E newObject(Class<E> modelClass) {
        E object;
        try {
            java.lang.reflect.Constructor<E> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + modelClass.getSimpleName(), e);
        }
        for (Field field : RealmStore.fields(modelClass)) {
            if (field.getType() == RealmList.class && RealmStore.get(field, object) == null) {
                RealmStore.set(field, object, new RealmList<>());
            }
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object, boolean update, Map<Object, Object> copies) {
        if (object.realmStore != null) return object;
        Object done = copies.get(object);
        if (done != null) return (E) done;
        Class<E> modelClass = (Class<E>) object.getClass();
        Field key = RealmStore.primaryKey(modelClass);
        E target = null;
        if (key != null && update) target = (E) store.find(modelClass, key, RealmStore.get(key, object));
        boolean isNew = target == null;
        if (isNew) target = newObject(modelClass);
        copies.put(object, target);
        for (Field field : RealmStore.fields(modelClass)) {
            Object value = RealmStore.get(field, object);
            if (value instanceof RealmObject) {
                value = copy((RealmObject) value, update, copies);
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(item instanceof RealmObject ? copy((RealmObject) item, update, copies) : item);
                }
                value = list;
            }
            RealmStore.set(field, target, value);
        }
        if (isNew) store.add(target);
        return target;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E detach(E object, Map<Object, Object> copies) {
        if (object.realmStore == null) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        if (object.realmRemoved) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        Object done = copies.get(object);
        if (done != null) return (E) done;
        Class<E> modelClass = (Class<E>) object.getClass();
        E copy = newObject(modelClass);
        copies.put(object, copy);
        for (Field field : RealmStore.fields(modelClass)) {
            Object value = RealmStore.get(field, object);
            if (value instanceof RealmObject) {
                value = ((RealmObject) value).realmRemoved ? null : detach((RealmObject) value, copies);
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(item instanceof RealmObject ? detach((RealmObject) item, copies) : item);
                }
                value = list;
            }
            RealmStore.set(field, copy, value);
        }
        return copy;
    }
}
