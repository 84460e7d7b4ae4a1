package com.shapps.mintubeapp.event;

/**
 * RxBus event: Asks the player to go on to the next song.
 */
public class NextEvent {
}
