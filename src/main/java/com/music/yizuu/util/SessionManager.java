package com.music.yizuu.util;

/**
 * The main screen's session: it starts with the first getInstance and ends with release, after
 * which getInstance starts a new one.
 */
public class SessionManager {

    private static SessionManager instance;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void release() {
        synchronized (SessionManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
