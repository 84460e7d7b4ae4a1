/*
 * Stand-in for LiteOrm's @Ignore (com.litesuits.orm), which Maven Central does not serve: part of
 * the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field is not stored.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
