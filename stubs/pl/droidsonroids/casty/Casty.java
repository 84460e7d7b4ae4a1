package pl.droidsonroids.casty;

import android.app.Activity;

/**
 * Stand-in for casty (Chromecast, a device). Its session to a stand-in cast device connects when
 * the user picks the cast button (the first media handed to its player) and ends on disconnect;
 * the connect listener hears of both.
 */
public class Casty {

    public interface OnConnectChangeListener {
        void onConnected();

        void onDisconnected();
    }

    private final CastyPlayer player = new CastyPlayer(this);
    private OnConnectChangeListener onConnectChangeListener;
    private boolean connected;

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

    void connect() {
        if (!connected) {
            connected = true;
            if (onConnectChangeListener != null) {
                onConnectChangeListener.onConnected();
            }
        }
    }

    /** Ends the session, as the user does from the cast device. */
    public void disconnect() {
        if (connected) {
            connected = false;
            if (onConnectChangeListener != null) {
                onConnectChangeListener.onDisconnected();
            }
        }
    }
}
