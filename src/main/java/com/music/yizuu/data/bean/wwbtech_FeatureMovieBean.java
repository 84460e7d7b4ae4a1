/*
 * Describes a movie or TV feature page as nested holders whose private fields are filled from the
 * reply, since almost none of them have setters. data lists the page's sections (DataBeanX). Each
 * section holds entries (DataBean) and, beside them, top lists (DataBeanT). Entries and top lists
 * both hold titles as the shared leaf type Movies20Bean. shortcut lists the tags. Nearly every
 * value, counts and rates included, is a String that callers must parse; the only ints are
 * new_conf_type and Movies20Bean.order.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A movie or TV feature page: its sections (DataBeanX), small tags and top lists.
 */
public class wwbtech_FeatureMovieBean implements Serializable {
    /**
     * Sections in reply order; left null when the reply omits them, so check before iterating.
     */
    private List<DataBeanX> data;
    /**
     * The page's tags, kept apart from the sections.
     */
    private List<DataBeanS> shortcut;

    public List<DataBeanX> getData() {
        return data;
    }

    public List<DataBeanS> getShortcut() {
        return shortcut;
    }

    /**
     * A small tag that opens a list.
     */
    public static class DataBeanS implements Serializable {
        private String name;
        private String val;
        private String type;
        /**
         * Text, not a number: as strings "10" sorts before "9", so parse it before ordering tags.
         */
        private String order;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public String getType() {
            return type;
        }

        public String getOrder() {
            return order;
        }
    }

    /**
     * A top list block.
     */
    public static class DataBeanT implements Serializable {
        private String name;
        private String cover;
        private String G1;
        private String G2;
        private String info_type_2;
        /**
         * Holds titles of the same Movies20Bean type that section entries use, not a type of its
         * own.
         */
        private List<DataBeanX.DataBean.Movies20Bean> data;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getG1() {
            return G1;
        }

        public String getG2() {
            return G2;
        }

        public String getInfo_type_2() {
            return info_type_2;
        }

        /**
         * info_type_2 is the one top-list field with a setter, so it can be changed after parsing.
         */
        public void setInfo_type_2(String info_type_2) {
            this.info_type_2 = info_type_2;
        }

        public List<DataBeanX.DataBean.Movies20Bean> getData() {
            return data;
        }
    }

    /**
     * A section of the page.
     */
    public static class DataBeanX implements Serializable {
        private String name;
        private String secname;
        private String cover;
        private String playlist_key;
        private String info_type;
        private String data_type;
        private String display_type;
        private String open_mode;
        private String moreflag;
        private String seeall;
        private String seeall_value;
        private String top_coll;
        /**
         * A count kept as text, e.g. "25"; Integer.parseInt throws NumberFormatException if it is
         * null or not a number.
         */
        private String total;
        /**
         * The section's entries.
         */
        private List<DataBean> data;
        /**
         * Top lists, a second list beside data; a section may fill either, both or neither, so
         * check each for null.
         */
        private List<DataBeanT> data_charts;

        public String getName() {
            return name;
        }

        public String getSecname() {
            return secname;
        }

        public String getCover() {
            return cover;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getData_type() {
            return data_type;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public String getOpen_mode() {
            return open_mode;
        }

        public String getMoreflag() {
            return moreflag;
        }

        public String getSeeall() {
            return seeall;
        }

        public String getSeeall_value() {
            return seeall_value;
        }

        public String getTop_coll() {
            return top_coll;
        }

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<DataBeanT> getData_charts() {
            return data_charts;
        }

        /**
         * One entry of a section: a topic, a star or a banner, with its titles.
         */
        public static class DataBean implements Serializable {
            private String id;
            private String name;
            private String cover;
            private String cover2;
            private String img;
            private String desc;
            private String browser;
            private String total;
            private String star_name;
            /**
             * The one int in an entry: it reads 0 when the reply omits it, while the String fields
             * read null, so a 0 cannot be told apart from a missing value.
             */
            private int new_conf_type;
            private String new_conf_value;
            private String new_conf_name;
            private String new_conf_desc;
            private String new_conf_rate;
            private String new_conf_duration;
            private String new_conf_pub;
            /**
             * movies_20 and tvshow_info are two separate title lists of the same type; either may
             * be null.
             */
            private List<Movies20Bean> movies_20;
            private List<Movies20Bean> tvshow_info;

            public String getId() {
                return id;
            }

            /**
             * One of the few setters here, so an entry's id may be replaced after parsing.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getCover2() {
                return cover2;
            }

            public String getImg() {
                return img;
            }

            public String getDesc() {
                return desc;
            }

            public String getBrowser() {
                return browser;
            }

            public String getTotal() {
                return total;
            }

            public String getStar_name() {
                return star_name;
            }

            public int getNew_conf_type() {
                return new_conf_type;
            }

            public String getNew_conf_value() {
                return new_conf_value;
            }

            public String getNew_conf_name() {
                return new_conf_name;
            }

            public String getNew_conf_desc() {
                return new_conf_desc;
            }

            public String getNew_conf_rate() {
                return new_conf_rate;
            }

            public String getNew_conf_duration() {
                return new_conf_duration;
            }

            public String getNew_conf_pub() {
                return new_conf_pub;
            }

            public List<Movies20Bean> getMovies_20() {
                return movies_20;
            }

            public List<Movies20Bean> getTvshow_info() {
                return tvshow_info;
            }

            /**
             * A movie or TV title.
             */
            public static class Movies20Bean implements Serializable {
                private String id;
                private String title;
                private String cover;
                /**
                 * Rating as text, which setRate can overwrite.
                 */
                private String rate;
                private String yid;
                private String stars;
                private String star_name;
                private String tags;
                private String country;
                private String pub_date;
                private String views;
                private String cnts;
                private String ss_eps;
                private String new_flag;
                private String flag;
                private String open_type;
                /**
                 * M_type and M_type_2 are two separate type strings; neither is derived from the
                 * other here.
                 */
                private String M_type;
                private String M_type_2;
                /**
                 * An int, unlike DataBeanS.order: titles whose reply lacks it all read 0 and so
                 * tie when sorted.
                 */
                private int order;

                public String getId() {
                    return id;
                }

                /**
                 * id and rate are the only title fields with setters.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getYid() {
                    return yid;
                }

                public String getStars() {
                    return stars;
                }

                public String getStar_name() {
                    return star_name;
                }

                public String getTags() {
                    return tags;
                }

                public String getCountry() {
                    return country;
                }

                public String getPub_date() {
                    return pub_date;
                }

                public String getViews() {
                    return views;
                }

                public String getCnts() {
                    return cnts;
                }

                public String getSs_eps() {
                    return ss_eps;
                }

                public String getNew_flag() {
                    return new_flag;
                }

                public String getFlag() {
                    return flag;
                }

                public String getOpen_type() {
                    return open_type;
                }

                public String getM_type() {
                    return M_type;
                }

                public String getM_type_2() {
                    return M_type_2;
                }

                public int getOrder() {
                    return order;
                }
            }
        }
    }
}
