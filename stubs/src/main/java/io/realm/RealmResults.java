// Stand-in for Realm Java (io.realm.RealmResults): the rows of a query. Like Realm's results they are live:
// each read sees the store as it is now. Iterating walks the rows as they were when the loop began, so a loop
// may delete the rows it visits.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.rows().get(index);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return query.rows().iterator();
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, query.sorted(fieldName, sortOrder));
    }

    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        List<E> rows = query.rows();
        for (E row : rows) realm.store.remove(row);
        return !rows.isEmpty();
    }
}
