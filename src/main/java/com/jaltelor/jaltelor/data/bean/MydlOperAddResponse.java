package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to syncing added downloads.
 */
public class MydlOperAddResponse implements Serializable {
}
