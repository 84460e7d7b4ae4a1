/*
 * Lazily created singleton whose one operation, loadThumbnailAd, writes a debug log line and does
 * not read the activity classes passed to it.
 */
package ads.mediation;

import android.app.Activity;
import android.util.Log;

public class ThumbnailAdManager {

    private static ThumbnailAdManager instance;

    private ThumbnailAdManager() {}

    public static ThumbnailAdManager getInstance() {
        if (instance == null) {
            synchronized (ThumbnailAdManager.class) {
                if (instance == null) {
                    instance = new ThumbnailAdManager();
                }
            }
        }
        return instance;
    }
    public void loadThumbnailAd(Class<? extends Activity>... classes) {
        Log.d("advideotoo","loadThumbnailAd");

    }

}
