package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One choice of the sleep timer picker: its index, its value in hours or minutes, and the label the
 * picker shows.
 */
public class TimeOption implements Serializable {

    private int index;
    private int time;
    private String label;

    public TimeOption(int index, int time, String label) {
        this.index = index;
        this.time = time;
        this.label = label;
    }

    /**
     * The picker shows an option by its text.
     */
    @Override
    public String toString() {
        return label;
    }

    public int getTime() {
        return time;
    }
}
