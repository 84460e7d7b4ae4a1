package com.shapps.mintubeapp.event;

/**
 * RxBus event: Posted when playback starts.
 */
public class PlayEvent {
}
