/*
 * Mutable holder for a description, a path and a name, each with a plain getter and setter. All
 * three start null until set.
 */
package com.jaltelor.jaltelor.ui.x.sudoku1;

public class SudokuRecord {
    private String description;
    private String path;
    private String name;

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
