package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The policy statements.
 */
public class PolicyResponse implements Serializable {
}
