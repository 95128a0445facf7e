// Stands in for xUtils3's DbManager: saves plain-field entities to SQLite and reads them back (tables mapped like the LitePal stand-in).
package org.xutils;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.xutils.ex.DbException;

import java.util.List;

public class DbManager {
    private final SQLiteDatabase db;

    DbManager(SQLiteDatabase db) {
        this.db = db;
    }

    public void save(Object entity) throws DbException {
        try {
            if (LitePal.insert(db, entity) == -1) throw new IllegalStateException("insert failed");
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(entityType);
    }

    public class Selector<T> {
        private final Class<T> type;

        Selector(Class<T> type) {
            this.type = type;
        }

        public List<T> findAll() throws DbException {
            return find(null);
        }

        public T findFirst() throws DbException {
            List<T> l = find("1");
            return l.isEmpty() ? null : l.get(0);
        }

        private List<T> find(String limit) throws DbException {
            try {
                return LitePal.query(db, type, null, null, null, "id asc", limit);
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }
    }

    public static class DaoConfig {
        String dbName = "xUtils.db";

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }
    }
}
