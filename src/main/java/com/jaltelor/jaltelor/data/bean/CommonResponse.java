package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * A plain answer of the server that carries no data the app reads.
 */
public class CommonResponse implements Serializable {
}
