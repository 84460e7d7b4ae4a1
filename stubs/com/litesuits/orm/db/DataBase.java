/*
 * Stand-in for LiteOrm's DataBase interface (com.litesuits.orm), which Maven Central does not
 * serve: part of the small SQLite mapper in stubs/com/litesuits/orm. LiteOrm implements it.
 */
package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stores entity objects as table rows, one table per class, keyed by the class's primary key.
 * Writes return the new row id or the number of rows touched; a failed write returns -1 (insert)
 * or 0 and never throws.
 */
public interface DataBase {

    /**
     * Inserts the entity, or replaces the stored row with the same key or unique value.
     */
    long save(Object entity);

    long insert(Object entity);

    long insert(Object entity, ConflictAlgorithm conflictAlgorithm);

    <T> int insert(Collection<T> collection);

    <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    int update(Object entity);

    int update(Object entity, ConflictAlgorithm conflictAlgorithm);

    <T> int update(Collection<T> collection);

    <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    int delete(Object entity);

    <T> int delete(Class<T> claxx);

    <T> int delete(Collection<T> collection);

    int delete(WhereBuilder where);

    <T> int deleteAll(Class<T> claxx);

    <T> ArrayList<T> query(Class<T> claxx);

    <T> ArrayList<T> query(QueryBuilder<T> queryBuilder);
}
