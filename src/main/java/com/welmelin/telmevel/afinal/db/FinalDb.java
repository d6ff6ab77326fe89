/*
 * Maps plain Java objects to SQLite rows by reflection, one table per entity class, created on
 * first use with a column for each field of a supported simple type. save turns an object's fields
 * into ContentValues and inserts them, and findAll or findAllByWhere query rows and rebuild
 * objects through a no-argument constructor. columnFields, columnName and sqlType decide which
 * fields become which columns, so table creation, insert and read all agree. One instance per
 * process holds the open database and the set of tables already checked.
 */
package com.welmelin.telmevel.afinal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welmelin.telmevel.afinal.annotation.sqlite.Id;
import com.welmelin.telmevel.afinal.annotation.sqlite.ManyToOne;
import com.welmelin.telmevel.afinal.annotation.sqlite.OneToMany;
import com.welmelin.telmevel.afinal.annotation.sqlite.Property;
import com.welmelin.telmevel.afinal.annotation.sqlite.Table;
import com.welmelin.telmevel.afinal.annotation.sqlite.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 应用自己的小型数据库：一个实体类一张表，列为实体的简单类型字段。
 * 表名取 @Table，否则类名；列名取 @Id / @Property 的 column，否则字段名；@Transient 字段不存。
 * int/long 主键为 0 时由数据库自增。
 */
public class FinalDb {
    private static final String DB_NAME = "afinal.db";
    /**
     * Single shared instance, set once by create and kept for the life of the process.
     */
    private static FinalDb finalDb;
    private final SQLiteDatabase db;
    /**
     * Table names whose CREATE TABLE IF NOT EXISTS has already run in this process, so later calls
     * for the same table skip the statement.
     */
    private final Set<String> checkedTables = new HashSet<>();

    private FinalDb(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the database file is opened or created
        // here, but tables are made only by checkTable.
        db = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * Synchronized so two first calls cannot build two instances; once the instance exists, the
     * context passed on later calls is ignored.
     */
    public static synchronized FinalDb create(Context context) {
        if (finalDb == null) finalDb = new FinalDb(context);
        return finalDb;
    }

    public void save(Object entity) {
        Class<?> clazz = entity.getClass();
        checkTable(clazz);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(clazz)) {
                Object value = field.get(entity);
                // An int or long id that is 0 or null is left out of the values, so SQLite's
                // AUTOINCREMENT picks it; for example id 0 becomes the next generated key, while
                // id 7 is written as 7. The generated id is not written back into the entity.
                if (field.isAnnotationPresent(Id.class) && isAutoId(field, value)) continue;
                putValue(values, columnName(field), value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // insertOrThrow throws an SQLException when the insert fails, such as on a primary key
        // that already exists, instead of returning -1.
        db.insertOrThrow(tableName(clazz), null, values);
    }

    public void deleteAll(Class<?> clazz) {
        checkTable(clazz);
        // A null where clause deletes every row; the table itself stays.
        db.delete(tableName(clazz), null, null);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null);
    }

    /** strWhere 是调用方给的 where 子句（不含 "where"），照原样使用 */
    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        checkTable(clazz);
        List<T> list = new ArrayList<>();
        // A null or blank where clause becomes null, which selects every row; the null column list
        // selects all columns.
        Cursor cursor = db.query(tableName(clazz), null, strWhere == null || strWhere.trim().length() == 0 ? null : strWhere,
                null, null, null, null);
        try {
            List<Field> fields = columnFields(clazz);
            while (cursor.moveToNext()) {
                T entity = newInstance(clazz);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(columnName(field));
                    // A field with no matching column or a NULL value keeps what the constructor
                    // set, so a primitive stays at its default such as 0 or false.
                    if (index < 0 || cursor.isNull(index)) continue;
                    field.set(entity, readValue(cursor, index, field.getType()));
                }
                list.add(entity);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            // Closed in finally so the cursor is released even when a constructor or field set
            // throws.
            cursor.close();
        }
        return list;
    }

    private <T> T newInstance(Class<T> clazz) {
        try {
            // getDeclaredConstructor with setAccessible also lets a private no-argument
            // constructor be used; a class without one, such as a non-static inner class, fails
            // here.
            java.lang.reflect.Constructor<T> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("no default constructor: " + clazz.getName(), e);
        }
    }

    private void checkTable(Class<?> clazz) {
        String table = tableName(clazz);
        if (checkedTables.contains(table)) return;
        // Example: a class with @Id int id and String name gives CREATE TABLE IF NOT EXISTS "T"
        // ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "name" TEXT). An existing table is left
        // unchanged, so its columns stay as they were when it was first made.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        boolean first = true;
        for (Field field : columnFields(clazz)) {
            if (!first) sql.append(", ");
            first = false;
            sql.append('"').append(columnName(field)).append("\" ").append(sqlType(field.getType()));
            if (field.isAnnotationPresent(Id.class)) {
                sql.append(" PRIMARY KEY");
                // Only int and long ids get AUTOINCREMENT, matching isAutoId; a short or String id
                // is a plain primary key and its value is always written as given.
                if (isIntegral(field.getType())) sql.append(" AUTOINCREMENT");
            }
        }
        // The class needs at least one column field; with none the statement ends in an empty
        // column list, which SQLite rejects.
        sql.append(')');
        db.execSQL(sql.toString());
        // Recorded only after execSQL succeeds, so a failed create is tried again on the next
        // call.
        checkedTables.add(table);
    }

    static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        if (table != null && table.name().length() > 0) return table.name();
        // Without a name in @Table, dots and '$' in the full class name become underscores, e.g.
        // com.welmelin.telmevel.entity.AgentListEntity$ResultEntity gives
        // com_welmelin_telmevel_entity_AgentListEntity_ResultEntity.
        return clazz.getName().replace('.', '_').replace('$', '_');
    }

    static String columnName(Field field) {
        Id id = field.getAnnotation(Id.class);
        // An empty column in @Id or @Property counts as unset and falls through to the next
        // choice, ending at the field name.
        if (id != null && id.column().length() > 0) return id.column();
        Property property = field.getAnnotation(Property.class);
        if (property != null && property.column().length() > 0) return property.column();
        return field.getName();
    }

    /** 可存的字段：简单类型，非 static、非 @Transient、非关联 */
    static List<Field> columnFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up through its superclasses, stopping before Object, so inherited
        // fields are stored too; a class's own fields come before its parent's.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // The Java transient modifier excludes a field just as the @Transient annotation
                // does, and static and synthetic fields are skipped too.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                if (field.isAnnotationPresent(Transient.class) || field.isAnnotationPresent(OneToMany.class)
                        || field.isAnnotationPresent(ManyToOne.class)) continue;
                // Fields of types sqlType does not map, such as List or byte, are left out
                // silently instead of failing.
                if (sqlType(field.getType()) == null) continue;
                // Made accessible here so save and findAllByWhere can read and write private
                // fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isIntegral(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class;
    }

    private static boolean isAutoId(Field field, Object value) {
        // Null only arises for Integer or Long fields; for int and long the unset value is 0.
        return isIntegral(field.getType()) && (value == null || ((Number) value).longValue() == 0);
    }

    private static String sqlType(Class<?> type) {
        if (isIntegral(type) || type == short.class || type == Short.class || type == boolean.class
                || type == Boolean.class || type == java.util.Date.class) return "INTEGER";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        if (type == String.class || type == java.math.BigDecimal.class || type == char.class || type == Character.class)
            return "TEXT";
        // null marks an unsupported type and makes columnFields skip the field.
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer || value instanceof Short) {
            // Short is widened to int; both go into an INTEGER column.
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            // Booleans are stored as 1 or 0 and read back with any non-zero value meaning true.
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof java.util.Date) {
            // Dates are stored as milliseconds since the epoch, e.g. new Date(1000) is stored as
            // 1000 and read back through new Date(long).
            values.put(column, ((java.util.Date) value).getTime());
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            // The types left here are String, BigDecimal and Character, stored by toString;
            // BigDecimal's toString form is one that new BigDecimal(String) parses back to the
            // same value.
            values.put(column, value.toString());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        // A float was stored through doubleValue and is narrowed back here with getFloat.
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == java.util.Date.class) return new java.util.Date(cursor.getLong(index));
        if (type == java.math.BigDecimal.class) return new java.math.BigDecimal(cursor.getString(index));
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            // A char is stored as a one-character string; an empty string reads back as '\0'.
            return s.length() > 0 ? s.charAt(0) : '\0';
        }
        return cursor.getString(index);
    }
}
