package com.shapps.mintubeapp.event;

/**
 * RxBus event: Posted when the recently played list changed.
 */
public class RecentChangeEvent {
}
