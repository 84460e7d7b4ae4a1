/*
 * Describes one file or folder entry with name, path, size, item count and a selection flag.
 */
package com.music.yizuu.data.bean;

public class FileRecord {

    private String name;

    private String path;

    /**
     * An int, so values above 2147483647 cannot be stored.
     */
    private int size;

    // 标记是否选中，默认为未选中
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * How many files the folder holds.
     */
    private int count;

    /**
     * No setter writes count, so this returns 0 unless the field is filled by other means.
     */
    public int getCount() {
        return count;
    }

    /**
     * Whether the record is selected.
     */
    public boolean isChecked() {
        // Reads the same field as isSelected, so setSelected changes both answers.
        return selected;
    }
}
