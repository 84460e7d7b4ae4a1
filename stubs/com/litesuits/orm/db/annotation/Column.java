/*
 * Stand-in for LiteOrm's @Column (com.litesuits.orm), which Maven Central does not serve: part of
 * the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the column a field is stored in.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String value();
}
