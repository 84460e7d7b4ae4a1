package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to a statistics report.
 */
public class DataPointResponse implements Serializable {
}
