/*
 * Owns the app's SQLite file through one shared SQLiteOpenHelper and hands out a single writable
 * connection, reopening it if it has been closed. Android calls onCreate once for a new file,
 * which builds all six tables. For a file whose stored version is below 3 it calls onUpgrade,
 * which adds only the tables that later versions introduced. Both callbacks run their statements
 * inside one transaction. The table-name fields are public so other code can address the same
 * tables.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaltelor.jaltelor.base.App;

import com.music.yizuu.util.Logger;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Built lazily by getInstance and then kept for the life of the process.
     */
    private static DatabaseHelper instance;
    /**
     * Connection shared by every getDatabase caller. It is replaced only when it is null or
     * closed, so a caller that closes it forces a reopen on the next call.
     */
    private static SQLiteDatabase database;

    /**
     * Public and non-final, so any code can read these names. The create statements below take
     * their values when the helper instance is constructed.
     */
    public static String tableMydl = "Table_Mydl";
    public static String tableRecentlyPlayed = "Table_Recently_Played";
    public static String tablePlaylist = "Table_Collect_Playlist";
    public static String tableFavorite = "Table_Collect_Favorate";
    public static String tableCreated = "Table_Collect_Create";
    //存放在线的fav的歌曲
    public static String tableOnlineFav = "Table_Collect_OnlineFav";

    //mydl(我的下载)
    private String sqlCreateMydl =
            "create table " + tableMydl + " (id_auto_increment integer primary " +
                    "key AUTOINCREMENT, uid text, id long, " +
                    "ytbid text, artist text, date text, definition text," +
                    "path text,size text,title text, video_type text)";

    //Recent(最近播放)
    private String sqlCreateRecentlyPlayed =
            "create table " + tableRecentlyPlayed + " (id_auto_increment integer primary " +
                    "key AUTOINCREMENT, uid text, youtube_id text, artist_name text, song_name text)";

    //playlist(播放列表)
    private String sqlCreatePlaylist =
            "create table " + tablePlaylist + " (id_auto_increment integer primary " +
                    "key AUTOINCREMENT, uid text, playlistType integer, cover text, " +
                    "name text, playlist_id text, songs_cnts integer)";

    //favorite
    private String sqlCreateFavorite =
            "create table " + tableFavorite + " (id_auto_increment integer primary " +
                    "key AUTOINCREMENT, uid text, id long, youtube_id text, album_name text, artist_name text, " +
                    "length long, order_m integer, song_name text,expandStr text)";

    //created
    private String sqlCreateCreated =
            "create table " + tableCreated + " (id_auto_increment integer primary " +
                    "key AUTOINCREMENT, uid text, playlist_id text, id long, " +
                    "youtube_id text, album_name text, artist_name text, " +
                    "length long, order_m integer, song_name text,expandStr text)";

    //online_fav(在线fav)
    private String sqlCreateOnlineFav =
            "create table " + tableOnlineFav + " (id_auto_increment integer primary " +
                    "key AUTOINCREMENT, playlist_id text, id long, youtube_id text, album_name text, artist_name text, " +
                    "length long, order_m integer, song_name text,expandStr text)";

    private DatabaseHelper()
    {
        // 3 is the schema version. Raising it makes Android call onUpgrade with the old number on
        // the next open, and upgradeTables must then gain a matching step.
        super(App.getContext(), "Music_YoungRadioPlus.db", null, 3);
    }

    //等同于单例模式
    private static DatabaseHelper getInstance()
    {
        // Double-checked creation. The outer test avoids locking once the helper exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (instance == null)
        {
            synchronized (DatabaseHelper.class)
            {
                if (instance == null)
                {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;
    }

    //检查database是否为空还有是否打开
    public static SQLiteDatabase getDatabase()
    {
        if (database == null || !database.isOpen())
        {
            // getWritableDatabase opens or creates the file and runs onCreate or onUpgrade first
            // when needed, so the first caller pays that cost.
            database = getInstance().getWritableDatabase();
        }
        return database;
    }

    //创建SQLite表
    private void createTables(SQLiteDatabase db)
    {
        db.execSQL(sqlCreateMydl);
        db.execSQL(sqlCreateRecentlyPlayed);
        db.execSQL(sqlCreatePlaylist);
        db.execSQL(sqlCreateFavorite);
        db.execSQL(sqlCreateCreated);
        db.execSQL(sqlCreateOnlineFav);
    }

    //更新SQLite表
    private void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Steps are cumulative. A version 1 file gets both tables, while a version 2 file skips
        // this block and gets only the online-favourite table. newVersion is not consulted.
        if (oldVersion < 2)
        {
            db.execSQL(sqlCreateCreated);
        }
        if (oldVersion < 3)
        {
            db.execSQL(sqlCreateOnlineFav);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        Logger.logInfo("DBManager", "onCreate...");
        // One transaction groups the six creates. If any execSQL throws, setTransactionSuccessful
        // is never reached and nothing is committed.
        db.beginTransaction();
        createTables(db);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Logger.logInfo("DBManager", "onUpgrade...oldVersion:" + oldVersion + ", newVersion:" + newVersion);
        // Same wrapping as onCreate, so if a create fails during the upgrade, none of its tables
        // is committed.
        db.beginTransaction();
        upgradeTables(db, oldVersion, newVersion);
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
