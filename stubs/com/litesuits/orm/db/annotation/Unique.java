/*
 * Stand-in for LiteOrm's @Unique (com.litesuits.orm), which Maven Central does not serve: part of
 * the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The column holds each value once: a second row with the same value conflicts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Unique {
}
