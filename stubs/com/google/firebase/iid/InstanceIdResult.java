package com.google.firebase.iid;

/** Stand-in for Firebase's InstanceIdResult: an instance id and its push token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
