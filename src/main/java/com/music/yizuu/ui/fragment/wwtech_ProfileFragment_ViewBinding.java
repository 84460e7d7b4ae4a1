/*
 * Butter Knife binding for wwtech_ProfileFragment. The constructor looks up each annotated view in
 * the inflated source by id and assigns it to the matching fragment field. unbind later clears
 * every one of those fields and releases the target. The ids must match the fragment's @BindView
 * annotations one for one, or binding fails as soon as the view is created.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.view.CircleImageView;
import com.jaltelor.jaltelor.R;

public class wwtech_ProfileFragment_ViewBinding implements Unbinder {
    private wwtech_ProfileFragment target;

    @UiThread
    public wwtech_ProfileFragment_ViewBinding(wwtech_ProfileFragment target, View source) {
        this.target = target;

        target.ly_set_header = Utils.findRequiredViewAsType(source, R.id.dcQK, "field 'ly_set_header'", LinearLayout.class);
        target.ly_set_nickname = Utils.findRequiredViewAsType(source, R.id.dcQx, "field 'ly_set_nickname'", LinearLayout.class);
        target.ly_set_gender = Utils.findRequiredViewAsType(source, R.id.dcPI, "field 'ly_set_gender'", LinearLayout.class);
        target.ly_set_birthday = Utils.findRequiredViewAsType(source, R.id.dcOP, "field 'ly_set_birthday'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.dEwl, "field 'image'", CircleImageView.class);
        target.tv_birthady = Utils.findRequiredViewAsType(source, R.id.noScroll, "field 'tv_birthady'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_rewarded_ads_close, "field 'tv_gender'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.title_bar_left, "field 'tv_nickname'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.select_dialog_listview, "field 'tv_email'", TextView.class);
        target.tv_switch_account = Utils.findRequiredViewAsType(source, R.id.tt_reward_full_endcard_backup, "field 'tv_switch_account'", TextView.class);
        target.tv_sign_out = Utils.findRequiredViewAsType(source, R.id.tt_pangle_ad_btn, "field 'tv_sign_out'", TextView.class);
        target.tv_bound = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.normal, "field 'tv_bound'", TextView.class);
        target.tv_email_title = Utils.findRequiredViewAsType(source, R.id.selected, "field 'tv_email_title'", TextView.class);
        target.tv_google_title = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_skip_button, "field 'tv_google_title'", TextView.class);
        target.tv_birthday_title = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.none, "field 'tv_birthday_title'", TextView.class);
        target.tv_gender_title = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_rewarded_ads_content, "field 'tv_gender_title'", TextView.class);
        target.tv_nickname_title = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'tv_nickname_title'", TextView.class);
        target.tv_pro_title = Utils.findRequiredViewAsType(source, R.id.tt_bu_icon, "field 'tv_pro_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_ProfileFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment's isCacheEnabled check on tv_nickname and
        // tv_birthady fails. The fragment then stops pushing profile data, and it no longer refers
        // to the old view tree.
        target.ly_set_header = null;
        target.ly_set_nickname = null;
        target.ly_set_gender = null;
        target.ly_set_birthday = null;
        target.image = null;
        target.tv_birthady = null;
        target.tv_gender = null;
        target.tv_nickname = null;
        target.tv_email = null;
        target.tv_switch_account = null;
        target.tv_sign_out = null;
        target.tv_bound = null;
        target.tv_email_title = null;
        target.tv_google_title = null;
        target.tv_birthday_title = null;
        target.tv_gender_title = null;
        target.tv_nickname_title = null;
        target.tv_pro_title = null;
    }
}
