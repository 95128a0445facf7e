// Stands in for LitePal's org.litepal.crud.DataSupport: entity base class saving its plain fields to SQLite, with static queries.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.List;

public class DataSupport {
    private transient long baseObjId;
    private final transient java.util.Set<String> toDefault = new java.util.HashSet<>();

    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        if (baseObjId > 0 && db.update(LitePal.table(db, getClass()), LitePal.values(this), "id = ?", new String[]{"" + baseObjId}) > 0)
            return true;
        return LitePal.insert(db, this) != -1;
    }

    /** No conditions: saves (updates the row if this object was saved or loaded before). With conditions: updates the matching rows, or saves if none match. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        SQLiteDatabase db = LitePal.getDatabase();
        List<? extends DataSupport> rows = LitePal.query(db, getClass(), null, conditions[0], args(conditions), null, null);
        if (rows.isEmpty()) return save();
        for (DataSupport r : rows) {
            baseObjId = r.baseObjId;
            save();
        }
        return true;
    }

    public static <T> T findFirst(Class<T> c) {
        List<T> l = LitePal.query(LitePal.getDatabase(), c, null, null, null, "id asc", "1");
        return l.isEmpty() ? null : l.get(0);
    }

    public static int deleteAll(Class<?> c, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        boolean none = conditions == null || conditions.length == 0;
        return db.delete(LitePal.table(db, c), none ? null : conditions[0], none ? null : args(conditions));
    }

    /** LitePal resets the named fields to their defaults in update(); this stand-in has no update(), so the names are only kept. */
    public void setToDefault(String fieldName) {
        toDefault.add(fieldName);
    }

    public static int updateAll(Class<?> c, ContentValues values, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        boolean none = conditions == null || conditions.length == 0;
        return db.update(LitePal.table(db, c), values, none ? null : conditions[0], none ? null : args(conditions));
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery q = new ClusterQuery();
        q.columns = columns;
        return q;
    }

    public static ClusterQuery order(String order) {
        return new ClusterQuery().order(order);
    }

    static String[] args(String[] conditions) {
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }
}
