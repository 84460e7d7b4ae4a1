package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One download added on this device, as synced to the server.
 */
public class MydlOperAddItem implements Serializable {
}
