package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to saving the push id and play lists.
 */
public class RegIdResponse implements Serializable {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }
}
