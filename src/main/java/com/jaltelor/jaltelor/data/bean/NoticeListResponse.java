package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The user's notices.
 */
public class NoticeListResponse implements Serializable {
}
