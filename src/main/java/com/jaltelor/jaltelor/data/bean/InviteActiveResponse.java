package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to activating an invitation.
 */
public class InviteActiveResponse implements Serializable {
}
