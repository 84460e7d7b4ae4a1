package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * A subscribed series on the "my movies" screen.
 */
public class SubscribeItem implements Serializable {
}
