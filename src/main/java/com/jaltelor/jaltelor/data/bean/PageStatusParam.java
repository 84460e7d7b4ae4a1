package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * Which page asks for the server status.
 */
public class PageStatusParam implements Serializable {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
