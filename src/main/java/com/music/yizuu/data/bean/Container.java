/*
 * Holds a name, a total and two Details records that mix item and account fields; Details is
 * non-static, so creating one needs a Container instance.
 */
package com.music.yizuu.data.bean;

public class Container {

    public String name;
    public int total;
    public Details details;

    public class Details {
        public String id;
        public String title;
        public String url;
        public String image;
        public String description;

        public String accountId;
        public String userName;
        public String name;
        public String avatar;
        public String token;
    }

    /**
     * The signed-in account.
     */
    public Details data;
}
