// Stands in for LitePal's org.litepal.crud.ClusterQuery: chained select/where/order/limit ending in find over SQLite.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.List;

public class ClusterQuery {
    String[] columns, conditions;
    String order, limit;

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String order) {
        this.order = order;
        return this;
    }

    public ClusterQuery limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public <T> List<T> find(Class<T> c) {
        boolean none = conditions == null || conditions.length == 0;
        return LitePal.query(LitePal.getDatabase(), c, columns, none ? null : conditions[0], none ? null : DataSupport.args(conditions), order, limit);
    }
}
