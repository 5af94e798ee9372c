// Stand-in for Realm Java (io.realm.RealmQuery): the conditions, distinct fields and sorts of a query on one
// model class. Conditions filter the rows; distinct and sort steps then apply in the order they were added.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> modelClass;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> modelClass) {
        this.realm = realm;
        this.modelClass = modelClass;
    }

    private RealmQuery(RealmQuery<E> query) {
        this(query.realm, query.modelClass);
        conditions.addAll(query.conditions);
        steps.addAll(query.steps);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A field of another type, such as a String field, is simply compared here and never
        // matches; Realm rejects that type mismatch with an exception.
        return condition(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, v -> v == null);
    }

    /** Keeps the first row of each value of the field, in the order reached so far. */
    public RealmQuery<E> distinct(String fieldName) {
        Field field = RealmStore.field(modelClass, fieldName);
        steps.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<E> kept = new ArrayList<>();
            for (E row : rows) {
                if (seen.add(RealmStore.get(field, row))) kept.add(row);
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        steps.add(sorter(new String[]{fieldName}, new Sort[]{sortOrder}));
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        steps.add(sorter(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2}));
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, new RealmQuery<>(this));
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows that match now. */
    @SuppressWarnings("unchecked")
    List<E> rows() {
        // No thread check runs here; Realm throws IllegalStateException when a query runs on a
        // thread other than the one its Realm was opened on.
        realm.checkOpen();
        List<E> rows = new ArrayList<>();
        for (RealmObject row : realm.store.rows(modelClass)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    matches = false;
                    break;
                }
            }
            if (matches) rows.add((E) row);
        }
        for (UnaryOperator<List<E>> step : steps) rows = step.apply(rows);
        return rows;
    }

    /** A query with the same conditions and steps, and one more sort. */
    RealmQuery<E> sorted(String fieldName, Sort sortOrder) {
        return new RealmQuery<>(this).sort(fieldName, sortOrder);
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(modelClass, fieldName);
        conditions.add(row -> test.test(RealmStore.get(field, row)));
        return this;
    }

    /** A stable sort by the fields in turn; a null value comes before any other value in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private UnaryOperator<List<E>> sorter(String[] fieldNames, Sort[] orders) {
        Comparator<E> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field field = RealmStore.field(modelClass, fieldNames[i]);
            Comparator<E> byField = Comparator.comparing(row -> (Comparable) RealmStore.get(field, row),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            if (orders[i] == Sort.DESCENDING) byField = byField.reversed();
            comparator = comparator == null ? byField : comparator.thenComparing(byField);
        }
        Comparator<E> order = comparator;
        return rows -> {
            List<E> sorted = new ArrayList<>(rows);
            Collections.sort(sorted, order);
            return sorted;
        };
    }
}
