/*
 * Read-only holder whose data wraps two int counts. A count absent from the source reads 0 rather
 * than null, and data itself is null until filled.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The invite counts of the user.
 */
public class wwbtech_DefInvitedBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int history_active_count;
        private int coins_nows_active_count;

        public int getHistory_active_count() {
            return history_active_count;
        }

        public int getCoins_nows_active_count() {
            return coins_nows_active_count;
        }
    }
}
