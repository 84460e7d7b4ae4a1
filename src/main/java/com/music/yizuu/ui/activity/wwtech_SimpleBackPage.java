package com.music.yizuu.ui.activity;

import com.jaltelor.jaltelor.R;

/**
 * The pages that wwtech_SimplePageActivity hosts, chosen by the "BUNDLE_KEY_PAGE" extra (the
 * value). Each names its fragment and the title shown above it.
 */
public enum wwtech_SimpleBackPage {
    SETTING(1, R.string.page_setting, "com.music.yizuu.ui.fragment.wwtech_SettingFragment"),
    FEEDBACK(2, R.string.page_feedback, "com.music.yizuu.ui.fragment.wwtech_FeedbackFragment"),
    ABOUT(3, R.string.page_about, "com.music.yizuu.ui.fragment.wwtech_AboutFragment"),
    POLICY(4, R.string.page_policy, "com.music.yizuu.ui.fragment.wwtech_PolicyFragment"),
    PROFILE(5, R.string.page_profile, "com.music.yizuu.ui.fragment.wwtech_ProfileFragment"),
    /** The playlists of one tag; its arguments carry the tag id under "KEY_TAGID". */
    TAG(6, R.string.page_tag, "com.music.yizuu.ui.fragment.wwtech_TagFragment");

    private final int value;
    private final int title;
    private final String fragment;

    wwtech_SimpleBackPage(int value, int title, String fragment) {
        this.value = value;
        this.title = title;
        this.fragment = fragment;
    }

    public int getValue() {
        return value;
    }

    public int getTitle() {
        return title;
    }

    public String getFragment() {
        return fragment;
    }

    /** The page with this value, or null. */
    public static wwtech_SimpleBackPage getPageByValue(int value) {
        for (wwtech_SimpleBackPage page : values()) {
            if (page.value == value) {
                return page;
            }
        }
        return null;
    }
}
