package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One download deleted on this device, as synced to the server.
 */
public class MydlOperDelItem implements Serializable {
}
