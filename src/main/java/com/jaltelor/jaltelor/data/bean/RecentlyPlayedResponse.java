package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The user's recently played songs kept on the server.
 */
public class RecentlyPlayedResponse implements Serializable {
}
