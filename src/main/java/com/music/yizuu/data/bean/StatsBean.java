/*
 * Holds a label, an id, a min and max Range and a Data record with three counts; Range and Data
 * are static nested classes.
 */
package com.music.yizuu.data.bean;

public class StatsBean {
    private String label;
    private Range range;
    private String id;
    public Range getRange() {
        return range;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Nothing checks that min is at most max; a Range with min 10 and max 5 is stored as is.
     */
    public static class Range {
        private int min;
        private int max;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }

    /**
     * The invite progress: how many friends count toward the goal (total) and how many joined.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * total, current and used have getters only, so this class never sets them and they read 0
     * until filled another way; none is computed from another.
     */
    public static class Data {
        private int total;
        private int current;

        public int getTotal() {
            return total;
        }

        public int getCurrent() {
            return current;
        }

        private int used;

        public int getUsed() {
            return used;
        }
    }
}
