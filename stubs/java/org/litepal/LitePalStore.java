/* Stand-in for LitePal 3.x (org.litepal, not served by any registry): the SQLite store behind the members the app calls. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One table per model class (named after the class), one column per persistable field (found by
 * reflection), plus the "id" key. Tables are created, and missing columns added, on first use.
 * Values always travel as SQL parameters.
 */
public final class LitePalStore {

    static final String ID = "id";

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> readyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    private LitePalStore() {
    }

    static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            String name = "litepal";
            int version = 1;
            // assets/litepal.xml may name the database and its version.
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName()) && value != null && value.trim().length() > 0) {
                        name = value.trim();
                    } else if ("version".equals(parser.getName()) && value != null) {
                        try {
                            version = Math.max(1, Integer.parseInt(value.trim()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
                // No or unreadable config: the defaults stay.
            }
            if (!name.endsWith(".db")) {
                name = name + ".db";
            }
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Columns are added on first use of each model.
                }

                @Override
                public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String tableName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * The model's own "id" field (int or long), which mirrors the key column, or null.
     */
    public static Field idField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (ID.equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())
                        && (field.getType() == int.class || field.getType() == long.class
                        || field.getType() == Integer.class || field.getType() == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Persistable fields: not static, transient, synthetic or ignored, of a supported type, and
     * not the id.
     */
    public static synchronized List<Field> columns(Class<?> clazz) {
        List<Field> cached = fieldCache.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> result = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = clazz; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.ignore()) {
                    continue;
                }
                if (ID.equalsIgnoreCase(field.getName()) || !supported(field.getType())) {
                    continue;
                }
                String name = columnName(field);
                if (names.add(name)) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        result = Collections.unmodifiableList(result);
        fieldCache.put(clazz, result);
        return result;
    }

    static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.US);
    }

    private static boolean supported(Class<?> type) {
        return type == String.class || type == int.class || type == Integer.class || type == long.class
                || type == Long.class || type == short.class || type == Short.class || type == byte.class
                || type == Byte.class || type == float.class || type == Float.class || type == double.class
                || type == Double.class || type == boolean.class || type == Boolean.class || type == char.class
                || type == Character.class || type == Date.class;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        return "integer";
    }

    /**
     * Creates the class's table if needed and adds the columns it lacks.
     */
    public static synchronized SQLiteDatabase ready(Class<?> clazz) {
        SQLiteDatabase db = database();
        if (readyTables.contains(clazz)) {
            return db;
        }
        String table = quote(tableName(clazz));
        List<Field> fields = columns(clazz);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (").append(quote(ID)).append(" integer primary key autoincrement");
        for (Field field : fields) {
            sql.append(", ").append(quote(columnName(field))).append(' ').append(sqlType(field.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.US));
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            String name = columnName(field);
            if (!existing.contains(name)) {
                db.execSQL("alter table " + table + " add column " + quote(name) + ' ' + sqlType(field.getType()));
            }
        }
        readyTables.add(clazz);
        return db;
    }

    /**
     * Field value as it is stored: booleans as 0/1, dates as milliseconds, chars as text.
     */
    static Object storedValue(Field field, Object model) throws IllegalAccessException {
        Object value = field.get(model);
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return String.valueOf(value);
        }
        return value;
    }

    static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    /**
     * Inserts the model and returns its new id.
     */
    public static long insert(LitePalSupport model) throws IllegalAccessException {
        Class<?> clazz = model.getClass();
        SQLiteDatabase db = ready(clazz);
        List<Field> fields = columns(clazz);
        StringBuilder sql = new StringBuilder("insert into ").append(quote(tableName(clazz)));
        if (fields.isEmpty()) {
            sql.append(" default values");
        } else {
            StringBuilder marks = new StringBuilder();
            sql.append(" (");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i > 0 ? ", " : "").append(quote(columnName(fields.get(i))));
                marks.append(i > 0 ? ", ?" : "?");
            }
            sql.append(") values (").append(marks).append(')');
        }
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < fields.size(); i++) {
                bind(statement, i + 1, storedValue(fields.get(i), model));
            }
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /**
     * Writes every column of the model to the row with the given id; returns the rows changed.
     */
    public static int update(LitePalSupport model, long id) throws IllegalAccessException {
        Class<?> clazz = model.getClass();
        SQLiteDatabase db = ready(clazz);
        List<Field> fields = columns(clazz);
        if (fields.isEmpty()) {
            Cursor cursor = db.rawQuery("select 1 from " + quote(tableName(clazz)) + " where "
                    + quote(ID) + " = ?", new String[]{String.valueOf(id)});
            try {
                return cursor.getCount();
            } finally {
                cursor.close();
            }
        }
        StringBuilder sql = new StringBuilder("update ").append(quote(tableName(clazz))).append(" set ");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i > 0 ? ", " : "").append(quote(columnName(fields.get(i)))).append(" = ?");
        }
        sql.append(" where ").append(quote(ID)).append(" = ?");
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < fields.size(); i++) {
                bind(statement, i + 1, storedValue(fields.get(i), model));
            }
            statement.bindLong(fields.size() + 1, id);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public static int delete(Class<?> clazz, long id) {
        SQLiteDatabase db = ready(clazz);
        return db.delete(quote(tableName(clazz)), quote(ID) + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * UPDATE with the given values; conditions[0] is the WHERE clause, the rest its parameters.
     */
    public static int updateAll(Class<?> clazz, ContentValues values, String... conditions) {
        if (values == null || values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = ready(clazz);
        List<String> keys = new ArrayList<>(values.keySet());
        StringBuilder sql = new StringBuilder("update ").append(quote(tableName(clazz))).append(" set ");
        for (int i = 0; i < keys.size(); i++) {
            sql.append(i > 0 ? ", " : "").append(quote(keys.get(i))).append(" = ?");
        }
        if (conditions != null && conditions.length > 0 && conditions[0] != null && conditions[0].trim().length() > 0) {
            sql.append(" where ").append(conditions[0]);
        }
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            int index = 1;
            for (String key : keys) {
                bind(statement, index++, values.get(key));
            }
            if (conditions != null) {
                for (int i = 1; i < conditions.length; i++) {
                    bind(statement, index++, conditions[i]);
                }
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * Rows of the class's table as models, in the given order, optionally limited to some ids.
     */
    public static <T> List<T> query(Class<T> clazz, String where, String[] whereArgs, String orderBy, String limit) {
        SQLiteDatabase db = ready(clazz);
        Cursor cursor = db.query(quote(tableName(clazz)), null, where, whereArgs, null, null, orderBy, limit);
        List<T> result = new ArrayList<>();
        try {
            List<Field> fields = columns(clazz);
            Field idField = idField(clazz);
            int idIndex = cursor.getColumnIndex(ID);
            while (cursor.moveToNext()) {
                T model = newInstance(clazz);
                long id = cursor.getLong(idIndex);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(columnName(field));
                    if (index >= 0) {
                        readInto(field, model, cursor, index);
                    }
                }
                if (idField != null) {
                    setId(idField, model, id);
                }
                if (model instanceof LitePalSupport) {
                    setBaseObjId((LitePalSupport) model, id);
                }
                result.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    static void setId(Field idField, Object model, long id) throws IllegalAccessException {
        Class<?> type = idField.getType();
        if (type == int.class || type == Integer.class) {
            idField.set(model, (int) id);
        } else {
            idField.set(model, id);
        }
    }

    private static void readInto(Field field, Object model, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        boolean isNull = cursor.isNull(index);
        if (isNull) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
            return;
        }
        if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            if (text != null && text.length() > 0) {
                field.set(model, text.charAt(0));
            }
        } else if (type == Date.class) {
            field.set(model, new Date(cursor.getLong(index)));
        }
    }

    /**
     * Uses the no-argument constructor, or else the one with the fewest parameters, given empty
     * values.
     */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> clazz) {
        Constructor<?> best = null;
        for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
            if (best == null || constructor.getParameterTypes().length < best.getParameterTypes().length) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new IllegalStateException("no constructor in " + clazz.getName());
        }
        try {
            best.setAccessible(true);
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = emptyValue(types[i]);
            }
            return (T) best.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }

    private static Object emptyValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        return 0;
    }

    /**
     * Sets the saved id that LitePalSupport keeps for a model read from the table.
     */
    private static void setBaseObjId(LitePalSupport model, long id) throws IllegalAccessException {
        try {
            Field field = LitePalSupport.class.getDeclaredField("baseObjId");
            field.setAccessible(true);
            field.setLong(model, id);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
