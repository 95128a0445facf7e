// Stands in for xUtils3's org.xutils.x: entry point to view injection, http over OkHttp and the SQLite DbManager.
package org.xutils;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class x {
    private static Application app;
    private static final ViewInjector VIEW = new ViewInjector();
    private static HttpManager http;
    private static final Map<String, DbManager> dbs = new HashMap<>();

    public static ViewInjector view() {
        return VIEW;
    }

    public static synchronized HttpManager http() {
        if (http == null) http = new HttpManager();
        return http;
    }

    public static synchronized DbManager getDb(DbManager.DaoConfig config) {
        if (app == null) throw new IllegalStateException("x.Ext.init(Application) was not called");
        DbManager db = dbs.get(config.dbName);
        if (db == null) dbs.put(config.dbName, db = new DbManager(app.openOrCreateDatabase(config.dbName, Application.MODE_PRIVATE, null)));
        return db;
    }

    public static class Ext {
        public static synchronized void init(Application application) {
            app = application;
            dbs.clear();
        }
    }
}
