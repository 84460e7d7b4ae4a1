/*
 * Pairs a group name with a list of File objects; setFiles stores the given list itself, so later
 * edits by the caller show through getFiles.
 */
package com.music.yizuu.data.bean;

import java.io.File;
import java.util.List;

public class LocalFileGroup {
    private String groupName;
    private List<File> files;

    public List<File> getFiles() {
        return files;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
