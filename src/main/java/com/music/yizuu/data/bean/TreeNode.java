/*
 * A tree node with an id, level, label and child list; the tree is built by setChildren, and
 * nothing checks levels or cycles.
 */
package com.music.yizuu.data.bean;

import java.util.List;

public class TreeNode {
    private List<TreeNode> children;
    private String label;
    private int level;
    private int id;

    /**
     * Leaves children and label null and level and id 0.
     */
    public TreeNode() {

    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints the id with a trailing space, so id 7 gives "7 "; the label is left out.
        return id + " ";
    }

    public TreeNode(int level, int id, String label) {
        this.level = level;
        this.id = id;
        this.label = label;
    }

    /**
     * The number the option stands for, which is its id.
     */
    public int getValue() {
        // Same value as getId.
        return id;
    }
}
