// Stand-in for Realm Java (io.realm.RealmObject): base of the model classes. An object the store holds is
// "managed"; deleting it from the store makes it invalid.
package io.realm;

public abstract class RealmObject {
    /** The store holding this object, or null while it is a plain (unmanaged) object. */
    transient RealmStore realmStore;
    transient boolean realmRemoved;

    public RealmObject() {
    }

    public boolean isValid() {
        return !realmRemoved;
    }

    public void deleteFromRealm() {
        if (realmStore == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (realmRemoved) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        realmStore.checkInTransaction();
        realmStore.remove(this);
    }
}
