/*
 * Models the response that supplies share content: a string status, a message, and a ShareInfo.
 * The ShareInfo holds text, images and links for each share channel, an author, and further guide
 * fields. ShareAuthor serves both as the author and as newApp, so its fields, including status,
 * apply to both uses. The early fields of ShareInfo and all of ShareAuthor's profile fields have
 * getters and setters. The fields after the ShareAuthor class, and ShareAuthor's status, have
 * getters only, so code can read them but can set them only through reflection, such as JSON
 * parsing.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

public class wwbtech_ShareDescBean implements Serializable {

    /**
     * A String here, unlike the int status of the other response beans. Comparing it therefore
     * needs equals against a string, not == against a number.
     */
    private String status;
    private String msg;
    /**
     * Null when the response has no data; every getter below is reached through it.
     */
    private ShareInfo data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ShareInfo getData() {
        return data;
    }

    public void setData(ShareInfo data) {
        this.data = data;
    }

    /**
     * Per-channel content sits in parallel fields, so channels can carry different text or images
     * for the same share.
     */
    public static class ShareInfo implements Serializable {

        /**
         * qrCode and copyLink are separate from link and pageUrl. Each getter returns only its own
         * field, with no fallback from one to another.
         */
        private String qrCode;
        private String copyLink;
        private String title;
        private String subtitle;
        private String description;
        private String icon;
        /**
         * mediaType and shareScene are free Strings, and their values are not checked here.
         */
        private String mediaType;
        private String shareScene;
        private String link;
        private String pageUrl;
        /**
         * The wechat, qq, sms, email, timeline and weibo fields are independent. A null in one
         * does not fall back to title, description or icon.
         */
        private String wechatMoment;
        private String qqImage;
        private String wechatContent;
        private String qqContent;
        private String smsContent;
        private String emailSubject;
        private String timelineTitle;
        private String wechatTitle;
        private String emailContent;
        private String weiboTitle;
        private String weiboContent;
        private String weiboImage;
        /**
         * The author of the shared item, kept as a ShareAuthor object that may be null when
         * absent.
         */
        private ShareAuthor author;
        private String wechatImage;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getCopyLink() {
            return copyLink;
        }

        public void setCopyLink(String copyLink) {
            this.copyLink = copyLink;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getShareScene() {
            return shareScene;
        }

        public void setShareScene(String shareScene) {
            this.shareScene = shareScene;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getWechatMoment() {
            return wechatMoment;
        }

        public void setWechatMoment(String wechatMoment) {
            this.wechatMoment = wechatMoment;
        }

        public String getQqImage() {
            return qqImage;
        }

        public void setQqImage(String qqImage) {
            this.qqImage = qqImage;
        }

        public String getWechatContent() {
            return wechatContent;
        }

        public void setWechatContent(String wechatContent) {
            this.wechatContent = wechatContent;
        }

        public String getQqContent() {
            return qqContent;
        }

        public void setQqContent(String qqContent) {
            this.qqContent = qqContent;
        }

        public String getSmsContent() {
            return smsContent;
        }

        public void setSmsContent(String smsContent) {
            this.smsContent = smsContent;
        }

        public String getEmailSubject() {
            return emailSubject;
        }

        public void setEmailSubject(String emailSubject) {
            this.emailSubject = emailSubject;
        }

        public String getTimelineTitle() {
            return timelineTitle;
        }

        public void setTimelineTitle(String timelineTitle) {
            this.timelineTitle = timelineTitle;
        }

        public String getWechatTitle() {
            return wechatTitle;
        }

        public void setWechatTitle(String wechatTitle) {
            this.wechatTitle = wechatTitle;
        }

        public String getEmailContent() {
            return emailContent;
        }

        public void setEmailContent(String emailContent) {
            this.emailContent = emailContent;
        }

        public String getWeiboTitle() {
            return weiboTitle;
        }

        public void setWeiboTitle(String weiboTitle) {
            this.weiboTitle = weiboTitle;
        }

        public String getWeiboContent() {
            return weiboContent;
        }

        public void setWeiboContent(String weiboContent) {
            this.weiboContent = weiboContent;
        }

        public String getWeiboImage() {
            return weiboImage;
        }

        public void setWeiboImage(String weiboImage) {
            this.weiboImage = weiboImage;
        }

        /**
         * getAuthor and getNewApp return the same type, so code that displays one can display the
         * other.
         */
        public ShareAuthor getAuthor() {
            return author;
        }

        public void setAuthor(ShareAuthor author) {
            this.author = author;
        }

        public String getWechatImage() {
            return wechatImage;
        }

        public void setWechatImage(String wechatImage) {
            this.wechatImage = wechatImage;
        }

        /**
         * Profile of a person or app: id, name, nickname, avatar, signature and homepage, plus a
         * status int. It is used for both author and newApp.
         */
        public static class ShareAuthor implements Serializable {

            /**
             * An int id, so an absent key reads as 0.
             */
            private int id;
            private String name;
            private String nickname;
            private String avatar;
            private String signature;
            private String homepage;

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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getHomepage() {
                return homepage;
            }

            public void setHomepage(String homepage) {
                this.homepage = homepage;
            }

            /**
             * 0 means the guide is not shown.
             */
            private int status;

            /**
             * No setter exists, so a ShareAuthor created with new always reports 0 here unless its
             * field is written by reflection, for example by a JSON parser.
             */
            public int getStatus() {
                return status;
            }
        }

        /**
         * These fields follow ShareAuthor and have only getters, so they are filled when the
         * response is parsed and cannot be changed through this class's methods.
         */
        private String desc;
        private String text;
        private String url;
        /**
         * param and para3 are opaque Strings returned as stored.
         */
        private String param;
        private String para3;
        /**
         * shareText and shareUrl are separate from text, url and link above; each getter returns
         * its own field.
         */
        private String shareText;
        private String shareUrl;
        /**
         * Another app of the maker, to show in the guide dialog.
         */
        private ShareAuthor newApp;

        public String getDesc() {
            return desc;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getParam() {
            return param;
        }

        public String getPara3() {
            return para3;
        }

        public String getShareText() {
            return shareText;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * Returns the ShareAuthor stored for newApp, or null when none was set. Check it, and its
         * status, before showing anything.
         */
        public ShareAuthor getNewApp() {
            return newApp;
        }
    }
}
