package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to updating the user's profile.
 */
public class PushUserInfoResponse implements Serializable {
}
