// Stand-in for Realm Java (io.realm.internal.RealmObjectProxy): the type the model classes test for in their
// constructors. This store keeps the model objects themselves, so no object is ever such a proxy.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
