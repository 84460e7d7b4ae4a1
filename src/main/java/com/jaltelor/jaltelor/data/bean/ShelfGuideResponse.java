package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The shelf guide.
 */
public class ShelfGuideResponse implements Serializable {
}
