package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The app switches the server sends at start.
 */
public class AppSwitchResponse implements Serializable {
}
