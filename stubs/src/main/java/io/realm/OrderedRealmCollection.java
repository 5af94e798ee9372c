// Stand-in for Realm Java (io.realm.OrderedRealmCollection): the list type of query results and model lists.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    /** False once the Realm the collection came from is closed. */
    boolean isValid();
}
