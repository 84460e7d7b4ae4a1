package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to sending the push token.
 */
public class DeviceTokenResponse implements Serializable {
}
