/*
 * Stand-in for LiteOrm's ConflictAlgorithm (com.litesuits.orm), which Maven Central does not serve:
 * part of the small SQLite mapper in stubs/com/litesuits/orm.
 */
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

/**
 * What SQLite does when a write meets a primary key or unique conflict: Abort fails the write,
 * Replace deletes the conflicting rows first.
 */
public enum ConflictAlgorithm {
    Abort(SQLiteDatabase.CONFLICT_ABORT),
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    private final int sqliteCode;

    ConflictAlgorithm(int sqliteCode) {
        this.sqliteCode = sqliteCode;
    }

    /**
     * The SQLiteDatabase CONFLICT_ constant for this algorithm.
     */
    public int getSqliteCode() {
        return sqliteCode;
    }
}
