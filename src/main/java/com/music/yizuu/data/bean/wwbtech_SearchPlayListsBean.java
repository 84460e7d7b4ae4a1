/*
 * Models a playlist search response: status and msg at the top, then data holding the list of
 * PlayListBean results. Only PlayListBean is Serializable, so single results can be passed on
 * their own. The envelope and DataBean cannot be serialized as they stand.
 */
package com.music.yizuu.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class wwbtech_SearchPlayListsBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null until it is set or filled from a response that has this key.
         */
        private List<PlayListBean> playLists;

        public List<PlayListBean> getPlayLists() {
            return playLists;
        }

        public void setPlayLists(List<PlayListBean> playLists) {
            this.playLists = playLists;
        }

        public static class PlayListBean implements Serializable, MultiItemEntity {

            /**
             * id is an int here, while the recommendation beans keep ids as strings.
             */
            private int id;
            private String name;
            private String cover;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * Always returns 0, so a multi-type adapter puts every result in the same view type.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
