package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The download settings the server sends.
 */
public class DownloadConfigResponse implements Serializable {
}
