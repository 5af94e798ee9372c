// Stand-in for Realm Java (io.realm): the order a query or result sorts by.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
