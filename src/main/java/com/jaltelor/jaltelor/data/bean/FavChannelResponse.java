package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to saving a favorite YouTube play list or channel: status 200 saved, 201 already
 * saved.
 */
public class FavChannelResponse implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
