// Stands in for LitePal's LitePal entry class: opens the app's SQLite database and maps plain fields of entity classes to tables.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<String> tables = new HashSet<>();

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        db = null;
        synchronized (tables) {
            tables.clear();
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
            db = openDatabase(context, "litepal.db");
        }
        return db;
    }

    public static SQLiteDatabase openDatabase(Context ctx, String name) {
        return ctx.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    /** Fields stored as columns: non-static, non-transient, of simple types, up to (not incl.) the given base class. */
    public static List<Field> columns(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != Object.class && !c.getName().startsWith("org.litepal."); c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                out.add(f);
            }
        return out;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id") && "INTEGER".equals(sqlType(f.getType()));
    }

    /** Creates the table of the class if needed and returns its name (the simple class name). */
    public static String table(SQLiteDatabase db, Class<?> c) {
        String name = c.getSimpleName().toLowerCase();
        String key = db.getPath() + "#" + name;
        synchronized (tables) {
            if (tables.add(key)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : columns(c)) if (!isId(f)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                db.execSQL(sql.append(')').toString());
            }
        }
        return name;
    }

    public static ContentValues values(Object o) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(o.getClass())) {
                if (isId(f)) continue;
                Object v = f.get(o);
                if (v == null) cv.putNull(f.getName());
                else if (v instanceof Boolean) cv.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Double || v instanceof Float) cv.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(f.getName(), ((Number) v).longValue());
                else cv.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    /** Inserts the object and returns the new row id, also written to an "id" field if the class has one. */
    public static long insert(SQLiteDatabase db, Object o) {
        long id = db.insert(table(db, o.getClass()), null, values(o));
        if (id != -1) setId(o, id);
        return id;
    }

    public static void setId(Object o, long id) {
        try {
            if (o instanceof org.litepal.crud.DataSupport) {
                Field b = org.litepal.crud.DataSupport.class.getDeclaredField("baseObjId");
                b.setAccessible(true);
                b.setLong(o, id);
            }
            for (Field f : columns(o.getClass()))
                if (isId(f)) f.set(o, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) id : (Object) id);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> List<T> query(SQLiteDatabase db, Class<T> c, String[] cols, String where, String[] args, String order, String limit) {
        List<T> list = new ArrayList<>();
        Cursor cur = db.query(table(db, c), cols, where, args, null, null, order, limit);
        try {
            List<Field> fields = columns(c);
            while (cur.moveToNext()) {
                T o = c.newInstance();
                for (Field f : fields) {
                    int i = cur.getColumnIndex(isId(f) ? "id" : f.getName());
                    if (i < 0 || cur.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(o, cur.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(o, cur.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(o, cur.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(o, cur.getShort(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(o, cur.getInt(i) != 0);
                    else if (t == double.class || t == Double.class) f.set(o, cur.getDouble(i));
                    else f.set(o, cur.getFloat(i));
                }
                int idCol = cur.getColumnIndex("id");
                if (idCol >= 0) setId(o, cur.getLong(idCol));
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cur.close();
        }
        return list;
    }
}
