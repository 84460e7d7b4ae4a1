package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to a login.
 */
public class LoginResponse implements Serializable {
}
