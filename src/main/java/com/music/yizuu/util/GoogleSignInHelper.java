package com.music.yizuu.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jaltelor.jaltelor.R;
import com.music.yizuu.mvc.activity.BaseInitialActivity;

/**
 * Stand-in for Google sign-in, a service that is not reached here: no one is ever signed in, and
 * signIn says so on the screen that asked (and closes its wait message), as a cancelled sign-in
 * would come back: no account.
 */
public class GoogleSignInHelper {

    private static GoogleSignInHelper current;

    private final Activity activity;

    private GoogleSignInHelper(Activity activity) {
        this.activity = activity;
    }

    public static GoogleSignInHelper create(Activity activity) {
        current = new GoogleSignInHelper(activity);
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
     * Starts no sign-in: the service is not there. The screen says so and drops its wait message.
     */
    public void signIn(int requestCode) {
        if (activity != null) {
            ToastUtils.show(activity.getString(R.string.google_sign_in_unavailable));
            if (activity instanceof BaseInitialActivity) {
                ((BaseInitialActivity) activity).dismissDialog();
            }
        }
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
