// Stand-in for LitePal (org.litepal), which no registry here serves: one table per LitePalSupport
// class over the platform's SQLiteDatabase, with the calls the app makes. Values go as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase db;
    private static final Set<Class<?>> made = new HashSet<>();

    /**
     * Unlike LitePal, which takes its database name and version from litepal.xml, this stub always
     * opens litepal.db and reads no config.
     */
    public static void initialize(Context context) {
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        made.clear();
    }

    public static <T> T find(Class<T> type, long id) {
        List<T> list = query(type, "id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return query(type);
    }

    /** The first condition is the WHERE clause with ? marks, the rest its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int count(Class<?> type) {
        return new FluentQuery().count(type);
    }

    public static int delete(Class<?> type, long id) {
        return deleteAll(type, "id = ?", String.valueOf(id));
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        return db(type).delete(table(type), clause(conditions), args(conditions));
    }

    /**
     * Unlike LitePal, which saves the whole collection in one transaction and rolls back on
     * failure, each item is saved on its own here, so rows saved before a failure stay.
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> list) {
        boolean all = true;
        for (T item : list) {
            long id = save(item);
            if (id > 0) item.baseObjId = id;
            all &= id > 0;
        }
        return all;
    }

    /**
     * Unlike LitePal, which loads associations only on an eager find, list fields are always
     * filled here, with one nested query per row.
     */
    static <T> List<T> query(Class<T> type, String... conditions) {
        List<T> out = new ArrayList<>();
        try (Cursor c = db(type).query(table(type), null, clause(conditions), args(conditions), null, null, "id")) {
            while (c.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                for (Field f : fields(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    f.set(item, t == String.class ? c.getString(i)
                            : t == boolean.class || t == Boolean.class ? (Object) (c.getLong(i) != 0)
                            : t == int.class || t == Integer.class ? (Object) c.getInt(i)
                            : t == double.class || t == Double.class ? (Object) c.getDouble(i)
                            : t == float.class || t == Float.class ? (Object) c.getFloat(i) : (Object) c.getLong(i));
                }
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                ((LitePalSupport) item).baseObjId = id;
                // one-to-many: the rows of the listed class whose <this table>_id column holds this id
                for (Field f : listFields(type)) {
                    f.set(item, query(elementType(f), table(type) + "_id = ?", String.valueOf(id)));
                }
                out.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /**
     * Unlike LitePal, saving writes only this object's own columns and sets no foreign key on the
     * items held in its list fields.
     */
    private static long save(LitePalSupport item) {
        Class<?> type = item.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(type)) {
                if (f.getName().equals("id")) continue;
                Object v = f.get(item);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else values.put(f.getName(), v.toString());
            }
            if (item.baseObjId > 0) {
                db(type).update(table(type), values, "id = ?", new String[]{String.valueOf(item.baseObjId)});
                return item.baseObjId;
            }
            long id = db(type).insert(table(type), null, values);
            Field idField = idField(type);
            if (id > 0 && idField != null) idField.set(item, idField.getType() == int.class || idField.getType() == Integer.class ? (Object) (int) id : (Object) id);
            return id;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike LitePal, which builds tables from the litepal.xml mapping and upgrades them when its
     * version rises, a table is made here on first use of its class in the process, and new fields
     * only gain columns.
     */
    static SQLiteDatabase db(Class<?> type) {
        if (made.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            // columns of fields added since the table was made
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table(type) + ")", null)) {
                while (c.moveToNext()) have.add(c.getString(1).toLowerCase());
            }
            for (Field f : fields(type)) {
                if (!have.contains(f.getName().toLowerCase())) db.execSQL("ALTER TABLE " + table(type) + " ADD COLUMN " + f.getName() + ' ' + sqlType(f.getType()));
            }
            for (Field f : listFields(type)) db(elementType(f));
        }
        return db;
    }

    private static String sqlType(Class<?> t) {
        return t == String.class ? "TEXT" : t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL" : "INTEGER";
    }

    static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions.length < 2) return null;
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }

    private static List<Field> allFields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = type; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Field f : allFields(type)) {
            Class<?> t = f.getType();
            if (t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class) out.add(f);
        }
        return out;
    }

    private static List<Field> listFields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Field f : allFields(type)) {
            if (List.class.isAssignableFrom(f.getType()) && LitePalSupport.class.isAssignableFrom(elementType(f))) out.add(f);
        }
        return out;
    }

    private static Class<?> elementType(Field f) {
        Type t = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        if (t instanceof WildcardType) t = ((WildcardType) t).getUpperBounds()[0];
        return (Class<?>) t;
    }

    private static Field idField(Class<?> type) {
        for (Field f : fields(type)) if (f.getName().equals("id")) return f;
        return null;
    }
}
