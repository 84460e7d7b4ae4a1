package com.music.yizuu.data.event;

/**
 * Posted on the RxBus when the login state changed; subscribers treat it like the "islogin" string.
 */
public class LoginEvent {
}
