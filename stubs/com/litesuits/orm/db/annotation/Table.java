/*
 * Stand-in for LiteOrm's @Table (com.litesuits.orm), which Maven Central does not serve: part of
 * the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table a class is stored in.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String value();
}
