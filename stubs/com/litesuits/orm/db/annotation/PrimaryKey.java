/*
 * Stand-in for LiteOrm's @PrimaryKey (com.litesuits.orm), which Maven Central does not serve: part
 * of the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.annotation;

import com.litesuits.orm.db.enums.AssignType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the key field; the value says whether SQLite or the caller assigns it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    AssignType value();
}
