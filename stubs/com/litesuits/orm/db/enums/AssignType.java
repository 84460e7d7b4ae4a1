/*
 * Stand-in for LiteOrm's AssignType (com.litesuits.orm), which Maven Central does not serve: part
 * of the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.enums;

/**
 * Who assigns a primary key: SQLite on insert, or the caller before saving.
 */
public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
