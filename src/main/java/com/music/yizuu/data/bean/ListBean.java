/*
 * Describes a named list with an id and a list of Group entries, each with a title and one
 * Subgroup holding id, name and url, plus a text status code. Callers reach a link as
 * getGroups().get(i).getSubgroup().getUrl(), which throws if groups or the subgroup is null.
 */
package com.music.yizuu.data.bean;

import java.util.List;

public class ListBean {
    private String name;
    private String id;
    /**
     * Null until setGroups runs.
     */
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class Group {
        private Subgroup subgroup;
        private String title;

        public Subgroup getSubgroup() {
            return subgroup;
        }

        public String getTitle() {
            return title;
        }

        public void setSubgroup(Subgroup subgroup) {
            this.subgroup = subgroup;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Static nested class, so it can be created without a ListBean or Group instance.
         */
        public static class Subgroup {
            private String id;
            private String name;
            private String url;

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * The group's entry, with the link.
         */
        public Subgroup getItem() {
            // Returns the same object as getSubgroup.
            return subgroup;
        }
    }

    /**
     * The reply status; "200" is success.
     */
    private String code;

    /**
     * The code is kept as a String, so compare it with equals; == would compare references.
     */
    public String getCode() {
        return code;
    }
}
