package com.shapps.mintubeapp.event;

/**
 * RxBus event: Asks the player to go back to the previous song.
 */
public class LastEvent {
}
