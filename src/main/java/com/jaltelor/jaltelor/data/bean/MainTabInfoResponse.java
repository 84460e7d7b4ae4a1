package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The music main tab page.
 */
public class MainTabInfoResponse implements Serializable {
}
