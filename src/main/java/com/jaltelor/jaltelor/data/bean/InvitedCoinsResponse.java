package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The coins earned by invitations.
 */
public class InvitedCoinsResponse implements Serializable {
}
