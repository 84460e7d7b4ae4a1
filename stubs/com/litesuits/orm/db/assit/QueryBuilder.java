/*
 * Stand-in for LiteOrm's QueryBuilder (com.litesuits.orm), which Maven Central does not serve: part
 * of the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.assit;

/**
 * A query on one entity class: the rows whose columns meet the conditions added here.
 */
public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final WhereBuilder whereBuilder;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    public static <T> QueryBuilder<T> create(Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    /**
     * A raw condition with ? marks for its arguments.
     */
    public QueryBuilder<T> where(String where, Object... whereArgs) {
        whereBuilder.append(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.equalsTo(column, value);
        return this;
    }

    /**
     * Rows whose column equals one of the values.
     */
    public QueryBuilder<T> whereIn(String column, Object... values) {
        whereBuilder.in(column, values);
        return this;
    }

    /**
     * Joins the condition before and the one after with AND.
     */
    public QueryBuilder<T> whereAppendAnd() {
        whereBuilder.and();
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }
}
