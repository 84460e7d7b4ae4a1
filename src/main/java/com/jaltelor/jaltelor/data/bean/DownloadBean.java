package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One finished download; isSelect marks it for deletion.
 */
public class DownloadBean implements Serializable {

    public boolean isSelect;
}
