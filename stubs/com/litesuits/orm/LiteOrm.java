/*
 * Stand-in for LiteOrm (com.litesuits.orm), an SQLite object mapper that Maven Central does not
 * serve. A small working replacement over android.database.sqlite with the members this app
 * calls: each entity class is one table (created on first use), each field one column.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * One database file. Failed writes are logged and answered with -1 (insert, save) or 0 rows.
 */
public class LiteOrm implements DataBase {
    private static final String TAG = "LiteOrm";

    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created when an entity class is first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Opens (or creates) the database file dbName in the app's database folder.
     */
    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    private SQLiteDatabase db(EntityTable table) {
        SQLiteDatabase db = helper.getWritableDatabase();
        synchronized (createdTables) {
            if (!createdTables.contains(table.name)) {
                db.execSQL(table.createSql());
                createdTables.add(table.name);
            }
        }
        return db;
    }

    @Override
    public long save(Object entity) {
        return insert(entity, ConflictAlgorithm.Replace);
    }

    @Override
    public long insert(Object entity) {
        return insert(entity, ConflictAlgorithm.Abort);
    }

    @Override
    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        try {
            EntityTable table = EntityTable.of(entity.getClass());
            ContentValues values = table.toValues(entity, true);
            long rowId = db(table).insertWithOnConflict(table.name, null, values, conflictAlgorithm.getSqliteCode());
            if (rowId > 0)
                table.assignKey(entity, rowId);
            return rowId;
        } catch (SQLException | IllegalStateException e) {
            Log.w(TAG, "insert failed: " + e.getMessage());
            return -1;
        }
    }

    @Override
    public <T> int insert(Collection<T> collection) {
        return insert(collection, null);
    }

    @Override
    public <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        if (collection != null) {
            for (T entity : collection) {
                if ((conflictAlgorithm == null ? insert(entity) : insert(entity, conflictAlgorithm)) > 0)
                    count++;
            }
        }
        return count;
    }

    @Override
    public int update(Object entity) {
        return update(entity, ConflictAlgorithm.Abort);
    }

    /**
     * Rewrites the stored row with the entity's key; an entity without a stored row changes
     * nothing and gives 0.
     */
    @Override
    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        try {
            EntityTable table = EntityTable.of(entity.getClass());
            String key = table.keyArg(entity);
            if (key == null)
                return 0;
            return db(table).updateWithOnConflict(table.name, table.toValues(entity, false),
                    table.key.column + "=?", new String[]{key}, conflictAlgorithm.getSqliteCode());
        } catch (SQLException | IllegalStateException e) {
            Log.w(TAG, "update failed: " + e.getMessage());
            return 0;
        }
    }

    @Override
    public <T> int update(Collection<T> collection) {
        return update(collection, ConflictAlgorithm.Abort);
    }

    @Override
    public <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        if (collection != null) {
            for (T entity : collection)
                count += update(entity, conflictAlgorithm);
        }
        return count;
    }

    /**
     * Deletes the stored row with the entity's key.
     */
    @Override
    public int delete(Object entity) {
        try {
            EntityTable table = EntityTable.of(entity.getClass());
            String key = table.keyArg(entity);
            if (key == null)
                return 0;
            return db(table).delete(table.name, table.key.column + "=?", new String[]{key});
        } catch (SQLException | IllegalStateException e) {
            Log.w(TAG, "delete failed: " + e.getMessage());
            return 0;
        }
    }

    /**
     * Deletes every row of the class's table.
     */
    @Override
    public <T> int delete(Class<T> claxx) {
        return delete(new WhereBuilder(claxx));
    }

    @Override
    public <T> int delete(Collection<T> collection) {
        int count = 0;
        if (collection != null) {
            for (T entity : collection)
                count += delete((Object) entity);
        }
        return count;
    }

    @Override
    public int delete(WhereBuilder where) {
        try {
            EntityTable table = EntityTable.of(where.getTableClass());
            return db(table).delete(table.name, where.getWhere() == null ? "1" : where.getWhere(), where.getWhereArgs());
        } catch (SQLException | IllegalStateException e) {
            Log.w(TAG, "delete failed: " + e.getMessage());
            return 0;
        }
    }

    @Override
    public <T> int deleteAll(Class<T> claxx) {
        return delete(claxx);
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    /**
     * The matching rows in insertion (row id) order, as new objects.
     */
    @Override
    public <T> ArrayList<T> query(QueryBuilder<T> queryBuilder) {
        EntityTable table = EntityTable.of(queryBuilder.getQueryClass());
        WhereBuilder where = queryBuilder.getWhereBuilder();
        ArrayList<T> result = new ArrayList<>();
        // Ordering by rowid is this stub's own choice; real LiteOrm's QueryBuilder adds ORDER BY
        // only when the caller asks for one.
        try (Cursor cursor = db(table).query(table.name, null, where.getWhere(), where.getWhereArgs(),
                null, null, "rowid")) {
            while (cursor.moveToNext())
                result.add(queryBuilder.getQueryClass().cast(table.fromCursor(cursor)));
        } catch (SQLException e) {
            Log.w(TAG, "query failed: " + e.getMessage());
        }
        return result;
    }
}
