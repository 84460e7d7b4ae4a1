package com.shapps.mintubeapp.event;

/**
 * RxBus event: Posted after the playing song changed.
 */
public class ChangeSongEvent {
}
