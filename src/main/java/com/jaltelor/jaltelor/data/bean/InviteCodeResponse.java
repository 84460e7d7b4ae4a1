package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The user's invitation code.
 */
public class InviteCodeResponse implements Serializable {
}
