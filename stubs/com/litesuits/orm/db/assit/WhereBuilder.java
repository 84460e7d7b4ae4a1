/*
 * Stand-in for LiteOrm's WhereBuilder (com.litesuits.orm), which Maven Central does not serve: part
 * of the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the WHERE clause of a query or delete on one entity class. Values always travel as
 * bound arguments, never inside the SQL text. A joining AND is only written once another
 * condition follows it, so a leading or trailing AND adds nothing.
 */
public class WhereBuilder {
    private final Class tableClass;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private boolean pendingAnd;

    public WhereBuilder(Class tableClass) {
        this.tableClass = tableClass;
    }

    public WhereBuilder(Class tableClass, String where, Object[] whereArgs) {
        this(tableClass);
        append(where, whereArgs);
    }

    public static WhereBuilder create(Class tableClass) {
        return new WhereBuilder(tableClass);
    }

    /**
     * column = value, joined to what is there with AND.
     */
    public WhereBuilder andEquals(String column, Object value) {
        and();
        return equalsTo(column, value);
    }

    WhereBuilder and() {
        pendingAnd = true;
        return this;
    }

    WhereBuilder equalsTo(String column, Object value) {
        if (value == null)
            return append(column + " IS NULL");
        return append(column + "=?", value);
    }

    WhereBuilder in(String column, Object... values) {
        if (values == null || values.length == 0)
            return append("0");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.length; i++)
            marks.append(i == 0 ? "?" : ",?");
        return append(column + " IN (" + marks + ")", values);
    }

    WhereBuilder append(String condition, Object... values) {
        if (condition == null || condition.trim().isEmpty())
            return this;
        if (where.length() > 0 && pendingAnd)
            where.append(" AND ");
        else if (where.length() > 0)
            where.append(' ');
        pendingAnd = false;
        where.append(condition);
        if (values != null) {
            for (Object value : values)
                args.add(toArg(value));
        }
        return this;
    }

    /**
     * Values are bound as text in the form the mapper stores them: true/false for booleans,
     * milliseconds for dates.
     */
    static String toArg(Object value) {
        if (value instanceof Date)
            return String.valueOf(((Date) value).getTime());
        if (value instanceof Enum)
            return ((Enum) value).name();
        return String.valueOf(value);
    }

    public Class getTableClass() {
        return tableClass;
    }

    /**
     * The clause without the WHERE keyword, or null when there is no condition.
     */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
