// Small stand-in for the LitePal library (org.litepal.android:core), not served by Maven Central.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class of models kept in the device database. A model's table (lower-case simple class
 * name) has an auto-increment id and one column per declared non-static field of a stored type
 * (String, int, long, boolean, float, double and their boxes); it is made on first use. A field
 * named id is not a column of its own: it mirrors the row id.
 */
public class DataSupport {

    private static SQLiteDatabase madeIn;
    private static final Set<Class<?>> made = new HashSet<>();

    private long baseObjId;

    /** Inserts this object when new, else updates its row; false when the database refused. */
    public boolean save() {
        Class<?> cls = getClass();
        SQLiteDatabase db = table(cls);
        ContentValues values = new ContentValues();
        for (Field f : columns(cls)) {
            Object v = get(f, this);
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof String) {
                values.put(f.getName(), (String) v);
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else {
                values.put(f.getName(), ((Number) v).longValue());
            }
        }
        if (baseObjId > 0
                && db.update(tableName(cls), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(tableName(cls), "id", values);
        if (id == -1) {
            return false;
        }
        setId(this, id);
        return true;
    }

    /** Deletes this object's row; returns the number of rows deleted. */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = table(getClass()).delete(tableName(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, "id", null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, "id ASC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** conditions: a where clause with ? places, then their values; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return table(modelClass).delete(tableName(modelClass), where, args);
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(table(modelClass), tableName(modelClass));
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static <T> List<T> query(Class<T> cls, String where, String[] args, String orderBy, String limit) {
        Cursor c = table(cls).query(tableName(cls), null, where, args, null, null, orderBy, limit);
        List<T> list = new ArrayList<>();
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T obj = ctor.newInstance();
                for (Field f : columns(cls)) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    if (c.isNull(i)) {
                        if (!f.getType().isPrimitive()) {
                            f.set(obj, null);
                        }
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(obj, c.getString(i));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(obj, c.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(obj, c.getLong(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(obj, c.getInt(i) != 0);
                    } else if (t == float.class || t == Float.class) {
                        f.set(obj, c.getFloat(i));
                    } else {
                        f.set(obj, c.getDouble(i));
                    }
                }
                setId((DataSupport) obj, c.getLong(c.getColumnIndexOrThrow("id")));
                list.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot read " + cls.getName(), e);
        } finally {
            c.close();
        }
        return list;
    }

    private static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    private static boolean stored(Class<?> t) {
        // Only these field types become columns in this stub; LitePal itself also maps further
        // types such as short, char, byte and java.util.Date.
        return t == String.class || t == int.class || t == Integer.class || t == long.class
                || t == Long.class || t == boolean.class || t == Boolean.class || t == float.class
                || t == Float.class || t == double.class || t == Double.class;
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && stored(f.getType())
                    && !f.getName().equalsIgnoreCase("id")) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static void setId(DataSupport obj, long id) {
        obj.baseObjId = id;
        try {
            Field f = obj.getClass().getDeclaredField("id");
            f.setAccessible(true);
            if (f.getType() == long.class || f.getType() == Long.class) {
                f.set(obj, id);
            } else if (f.getType() == int.class || f.getType() == Integer.class) {
                f.set(obj, (int) id);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // the model has no id field of its own
        }
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The database with this model's table made (once per opened database). */
    private static synchronized SQLiteDatabase table(Class<?> cls) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != madeIn) {
            made.clear();
            madeIn = db;
        }
        // Here each model's table is made on first use. LitePal itself creates the tables of the
        // classes listed in litepal.xml when it creates the database, and alters them when the
        // configured version rises. CREATE TABLE IF NOT EXISTS leaves an existing table as it is,
        // so a field added to a model later gets no column here.
        if (!made.contains(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(cls))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(cls)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                        : t == float.class || t == Float.class || t == double.class || t == Double.class
                        ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(')').toString());
            made.add(cls);
        }
        return db;
    }
}
