/*
 * Models the home page setup: one DataBean holding the flag, a list of FlexBean tabs, a type, the
 * guide image and three ids (id, s_id, e_id). Each FlexBean names one tab and holds its page kind
 * and address. select is the only tab field without a getter.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tabs of the movie or TV home page, and the guide shown on first start. flag says which
 * default set the body carries.
 */
public class FeaturedResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A String rather than an enum or number, so any value is kept as it is and callers must
         * compare text.
         */
        private String flag;
        /**
         * Has no setter, so the tab list is read as given.
         */
        private List<FlexBean> flex;
        private String type;
        private String guide_img;
        private String id;
        /**
         * s_id and e_id have getters only, unlike id.
         */
        private String s_id;
        private String e_id;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public List<FlexBean> getFlex() {
            return flex;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGuide_img() {
            return guide_img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getS_id() {
            return s_id;
        }

        public String getE_id() {
            return e_id;
        }

        /**
         * One tab: dp_type picks the page, api its address; select marks the tab on screen.
         */
        public static class FlexBean implements Serializable {

            private String id;
            private String title;
            private String dp_type;
            private String api;
            /**
             * Defaults to false; setSelect writes it, and with no getter it is not read back
             * through this class.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDp_type() {
                return dp_type;
            }

            public String getApi() {
                return api;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
