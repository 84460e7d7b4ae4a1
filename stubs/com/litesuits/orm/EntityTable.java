/*
 * Part of the LiteOrm stand-in (com.litesuits.orm is not served by Maven Central): how an entity
 * class maps to a table.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The table of one entity class: named by @Table (else the class name), one column per instance
 * field of the class and its superclasses (named by @Column, else the field name), leaving out
 * static, final, synthetic and @Ignore fields. The key is the @PrimaryKey field, else a field
 * named "_id" or "id". Numbers are stored as INTEGER or REAL, booleans as the text true/false,
 * dates as milliseconds, and any other value (lists, nested beans) as JSON text.
 */
final class EntityTable {
    private static final Map<Class<?>, EntityTable> TABLES = new HashMap<>();
    private static final Gson GSON = new Gson();

    final String name;
    final List<Property> columns = new ArrayList<>();
    final Property key;
    private final boolean autoKey;
    private final Constructor<?> constructor;

    static final class Property {
        final Field field;
        final String column;
        final boolean unique;

        Property(Field field) {
            this.field = field;
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);
            this.column = column != null ? column.value() : field.getName();
            this.unique = field.getAnnotation(Unique.class) != null;
        }

        String sqlType() {
            Class<?> type = field.getType();
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == Date.class)
                return "INTEGER";
            if (type == float.class || type == Float.class || type == double.class || type == Double.class)
                return "REAL";
            if (type == byte[].class)
                return "BLOB";
            return "TEXT";
        }
    }

    static synchronized EntityTable of(Class<?> claxx) {
        EntityTable table = TABLES.get(claxx);
        if (table == null) {
            table = new EntityTable(claxx);
            TABLES.put(claxx, table);
        }
        return table;
    }

    private EntityTable(Class<?> claxx) {
        Table table = claxx.getAnnotation(Table.class);
        name = table != null ? table.value() : claxx.getName().replace('.', '_').replace('$', '_');
        Property found = null;
        Property byName = null;
        AssignType assign = null;
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || field.isSynthetic()
                        || field.getAnnotation(Ignore.class) != null)
                    continue;
                Property property = new Property(field);
                columns.add(property);
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                if (primaryKey != null && found == null) {
                    found = property;
                    assign = primaryKey.value();
                } else if (byName == null && (field.getName().equals("_id") || field.getName().equals("id"))) {
                    byName = property;
                }
            }
        }
        if (found == null && byName != null) {
            found = byName;
            assign = byName.sqlType().equals("INTEGER") ? AssignType.AUTO_INCREMENT : AssignType.BY_MYSELF;
        }
        if (found == null)
            throw new IllegalStateException(claxx.getName() + " has no primary key");
        key = found;
        autoKey = assign == AssignType.AUTO_INCREMENT;
        try {
            constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(claxx.getName() + " has no constructor without arguments");
        }
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(name).append("` (");
        for (int i = 0; i < columns.size(); i++) {
            Property p = columns.get(i);
            sql.append(i == 0 ? "" : ", ").append('`').append(p.column).append("` ").append(p.sqlType());
            if (p == key)
                sql.append(autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            else if (p.unique)
                sql.append(" UNIQUE");
        }
        return sql.append(')').toString();
    }

    /**
     * The key as a bound argument, or null when the entity has none yet.
     */
    String keyArg(Object entity) {
        Object value = get(key, entity);
        if (value == null || (autoKey && value instanceof Number && ((Number) value).longValue() <= 0))
            return null;
        return String.valueOf(value);
    }

    /**
     * Gives an entity whose key SQLite assigned the new row id.
     */
    void assignKey(Object entity, long rowId) {
        if (!autoKey || keyArg(entity) != null)
            return;
        Class<?> type = key.field.getType();
        try {
            if (type == int.class || type == Integer.class)
                key.field.set(entity, (int) rowId);
            else if (type == long.class || type == Long.class)
                key.field.set(entity, rowId);
            else if (type == String.class)
                key.field.set(entity, String.valueOf(rowId));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The entity's columns; an auto key that is not set yet is left for SQLite to assign.
     */
    ContentValues toValues(Object entity, boolean forInsert) {
        ContentValues values = new ContentValues();
        for (Property p : columns) {
            if (p == key && (!forInsert || (autoKey && keyArg(entity) == null)))
                continue;
            Object value = get(p, entity);
            if (value == null)
                values.putNull(p.column);
            else if (value instanceof String)
                values.put(p.column, (String) value);
            else if (value instanceof Float || value instanceof Double)
                values.put(p.column, ((Number) value).doubleValue());
            else if (value instanceof Number)
                values.put(p.column, ((Number) value).longValue());
            else if (value instanceof Boolean || value instanceof Character)
                values.put(p.column, String.valueOf(value));
            else if (value instanceof Date)
                values.put(p.column, ((Date) value).getTime());
            else if (value instanceof byte[])
                values.put(p.column, (byte[]) value);
            else if (value instanceof Enum)
                values.put(p.column, ((Enum<?>) value).name());
            else
                values.put(p.column, GSON.toJson(value, p.field.getGenericType()));
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    Object fromCursor(Cursor cursor) {
        Object entity;
        try {
            entity = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Property p : columns) {
            int index = cursor.getColumnIndex(p.column);
            if (index < 0 || cursor.isNull(index))
                continue;
            Class<?> type = p.field.getType();
            Object value;
            if (type == String.class)
                value = cursor.getString(index);
            else if (type == int.class || type == Integer.class)
                value = cursor.getInt(index);
            else if (type == long.class || type == Long.class)
                value = cursor.getLong(index);
            else if (type == short.class || type == Short.class)
                value = cursor.getShort(index);
            else if (type == byte.class || type == Byte.class)
                value = (byte) cursor.getInt(index);
            else if (type == float.class || type == Float.class)
                value = cursor.getFloat(index);
            else if (type == double.class || type == Double.class)
                value = cursor.getDouble(index);
            else if (type == boolean.class || type == Boolean.class)
                value = "true".equals(cursor.getString(index)) || "1".equals(cursor.getString(index));
            else if (type == char.class || type == Character.class)
                value = cursor.getString(index).isEmpty() ? null : cursor.getString(index).charAt(0);
            else if (type == Date.class)
                value = new Date(cursor.getLong(index));
            else if (type == byte[].class)
                value = cursor.getBlob(index);
            else if (type.isEnum())
                value = Enum.valueOf((Class<Enum>) type, cursor.getString(index));
            else
                value = GSON.fromJson(cursor.getString(index), p.field.getGenericType());
            if (value != null)
                set(p, entity, value);
        }
        return entity;
    }

    private static Object get(Property p, Object entity) {
        try {
            return p.field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Property p, Object entity, Object value) {
        try {
            p.field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
