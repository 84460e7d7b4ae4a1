package com.music.yizuu.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Google sign-in, a service that is not reached here: no one is ever signed in,
 * signIn starts nothing, and no account comes back.
 */
public class GoogleSignInHelper {

    private static GoogleSignInHelper current;

    private GoogleSignInHelper() {
    }

    public static GoogleSignInHelper create(Activity activity) {
        current = new GoogleSignInHelper();
        return current;
    }

    /**
     * The last helper created; activity is not used.
     */
    public static GoogleSignInHelper getClient(Activity activity) {
        return current;
    }

    public boolean isSignedIn() {
        return false;
    }

    public void signOut() {
    }

    /**
     * Starts no sign-in: the service is not there, so the activity hears nothing back.
     */
    public void signIn(int requestCode) {
    }

    public void startSignIn(int requestCode) {
        signIn(requestCode);
    }

    public GoogleSignInAccount getSignedInAccount(Intent data) {
        return null;
    }

    public GoogleSignInAccount getAccountFromIntent(Intent data) {
        return getSignedInAccount(data);
    }
}
