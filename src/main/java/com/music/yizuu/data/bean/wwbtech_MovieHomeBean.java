/*
 * Holds MovieHomeBean2, one title's id, title, cover and rate; the outer class has no fields.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The movie home lists.
 */
public class wwbtech_MovieHomeBean implements Serializable {
    public static class MovieHomeBean2 implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String rate;
    }
}
