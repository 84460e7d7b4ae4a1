package com.jaltelor.jaltelor.util;

import com.shapps.mintubeapp.utils.RxBus;

import rx.Subscriber;

/**
 * The names this package uses for the app's one event bus, RxBus: getInstance and getDefault
 * both give it, so an event posted here reaches every subscriber of the bus.
 */
public class RxBus2 {

    private RxBus2() {
    }

    public static RxBus getInstance() {
        return RxBus.getInstance();
    }

    public static RxBus getDefault() {
        return RxBus.getInstance();
    }

    public static Subscriber<Object> defaultSubscriber() {
        return RxBus.defaultSubscriber();
    }
}
