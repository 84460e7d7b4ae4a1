package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The user's play lists.
 */
public class UserInfoPlayListResponse implements Serializable {
}
