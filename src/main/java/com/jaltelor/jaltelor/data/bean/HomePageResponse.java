package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The music home page.
 */
public class HomePageResponse implements Serializable {
}
