// Small stand-in for the LitePal library (org.litepal.android:core), not served by Maven Central.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

/** A query built by DataSupport.where(...): conditions, an optional order, then find. */
public class ClusterQuery {

    private final String where;
    private final String[] args;
    private String orderBy;

    ClusterQuery(String... conditions) {
        where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        args = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        // Queries without order() are sorted by id here; LitePal itself adds no ORDER BY when
        // order() was not called.
        return DataSupport.query(modelClass, where, args, orderBy != null ? orderBy : "id", null);
    }
}
