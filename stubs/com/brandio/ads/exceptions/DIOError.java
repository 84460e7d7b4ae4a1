package com.brandio.ads.exceptions;

/** Stand-in for the display.io ad SDK's DIOError (an ad service). */
public class DIOError extends Exception {

    public DIOError(String message) {
        super(message);
    }
}
