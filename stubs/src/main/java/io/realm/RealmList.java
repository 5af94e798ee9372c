// Stand-in for Realm Java (io.realm.RealmList): a list field of a model class, held as a plain list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    public RealmList() {
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
