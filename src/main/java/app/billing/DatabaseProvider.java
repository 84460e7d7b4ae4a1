package app.billing;

import com.jaltelor.jaltelor.base.App;
import com.litesuits.orm.LiteOrm;

/**
 * Holder of the app's one LiteOrm database. Playlists, favourites, downloads, notices and search
 * history all live in it; every caller reaches the same instance under whichever name it uses.
 * It is opened on first use, so App must have set its context by then.
 */
public class DatabaseProvider {
    public static final String DB_NAME = "music_orm.db";

    private static volatile LiteOrm liteOrm;

    private DatabaseProvider() {
    }

    public static LiteOrm get() {
        if (liteOrm == null) {
            synchronized (DatabaseProvider.class) {
                if (liteOrm == null) {
                    liteOrm = LiteOrm.newSingleInstance(App.getAppContext(), DB_NAME);
                }
            }
        }
        return liteOrm;
    }

    public static LiteOrm getDatabase() {
        return get();
    }

    public static LiteOrm getDataBase() {
        return get();
    }

    public static LiteOrm getInstance() {
        return get();
    }

    public static LiteOrm getOrm() {
        return get();
    }

    public static LiteOrm getLiteOrm() {
        return get();
    }
}
