package pl.droidsonroids.casty;

import android.app.Activity;

/**
 * Stand-in for casty (Chromecast, a device). No cast device is ever found here, so the connect
 * listener is never told of a connection.
 */
public class Casty {

    public interface OnConnectChangeListener {
        void onConnected();

        void onDisconnected();
    }

    private final CastyPlayer player = new CastyPlayer();
    private OnConnectChangeListener onConnectChangeListener;

    private Casty() {
    }

    public static Casty create(Activity activity) {
        return new Casty();
    }

    public Casty withMiniController() {
        return this;
    }

    public void setOnConnectChangeListener(OnConnectChangeListener listener) {
        onConnectChangeListener = listener;
    }

    public CastyPlayer getPlayer() {
        return player;
    }

}
