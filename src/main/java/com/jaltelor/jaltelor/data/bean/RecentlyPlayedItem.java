package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One recently played song, as synced to the server.
 */
public class RecentlyPlayedItem implements Serializable {
}
