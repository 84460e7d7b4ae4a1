/*
 * Only layoutId is read, by PangleAdRenderer to inflate the layout; MoPub's renderer also fills
 * the views named by the other ids with the ad's content.
 */
package com.mopub.nativeads;

/** Stand-in for MoPub's Pangle native ad view binder (an ad service). */
public class PangleAdViewBinder {

    final int layoutId;
    final int titleId;
    final int decriptionTextId;
    final int mediaViewId;
    final int iconImageId;
    final int callToActionId;
    final int logoViewId;

    private PangleAdViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        decriptionTextId = b.decriptionTextId;
        mediaViewId = b.mediaViewId;
        iconImageId = b.iconImageId;
        callToActionId = b.callToActionId;
        logoViewId = b.logoViewId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;
        private int decriptionTextId;
        private int mediaViewId;
        private int iconImageId;
        private int callToActionId;
        private int logoViewId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder decriptionTextId(int id) {
            decriptionTextId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder logoViewId(int id) {
            logoViewId = id;
            return this;
        }

        public PangleAdViewBinder build() {
            return new PangleAdViewBinder(this);
        }
    }
}
