package com.jaltelor.jaltelor.callback;

/**
 * Receives one int, such as the request code of a granted permission request.
 */
public interface IntCallback {
    void onResult(int value);
}
