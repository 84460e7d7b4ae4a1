/*
 * Binds the subtitle dialog's view fields and clears them again on unbind. Each field is found by
 * looking up its id in a source view and checking the view's type. The one-argument constructor
 * searches the dialog window's decor view. unbind works once and leaves every bound field null,
 * and the dialog's setters and update methods check for that null.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.view.SrtView.SrtView;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieSubtitleDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private wwtech_MovieSubtitleDialog target;

    @UiThread
    public wwtech_MovieSubtitleDialog_ViewBinding(wwtech_MovieSubtitleDialog target) {
        // Searches the decor view so any view in the dialog's layout can be found; this needs the
        // dialog's window to exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_MovieSubtitleDialog_ViewBinding(wwtech_MovieSubtitleDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and names the
        // field in the message.
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
        target.tv_calcle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.on, "field 'tv_calcle'", TextView.class);
        target.cb_subtitle_select = Utils.findRequiredViewAsType(source, R.id.dAPh, "field 'cb_subtitle_select'", CheckBox.class);
        target.llLangChang = Utils.findRequiredViewAsType(source, R.id.daAL, "field 'llLangChang'", LinearLayout.class);
        target.tvShowSubtitle = Utils.findRequiredViewAsType(source, R.id.tt_negtive, "field 'tvShowSubtitle'", TextView.class);
        target.tvChangeLanguage = Utils.findRequiredViewAsType(source, R.id.overflow_hide, "field 'tvChangeLanguage'", TextView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tt_bu_img, "field 'tv_progress'", TextView.class);
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.dKiD, "field 'llChoose'", LinearLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.dKuT, "field 'llHeader'", LinearLayout.class);
        target.srtView = Utils.findRequiredViewAsType(source, R.id.dkOx, "field 'srtView'", SrtView.class);
        target.forwardSec = Utils.findRequiredViewAsType(source, R.id.dEAd, "field 'forwardSec'", ImageView.class);
        target.resetProgress = Utils.findRequiredViewAsType(source, R.id.dghn, "field 'resetProgress'", ImageView.class);
        target.delaySec = Utils.findRequiredViewAsType(source, R.id.dBkG, "field 'delaySec'", ImageView.class);
        target.llAdjustTime = Utils.findRequiredViewAsType(source, R.id.dKgT, "field 'llAdjustTime'", RelativeLayout.class);
        target.llSrtSetting = Utils.findRequiredViewAsType(source, R.id.dahr, "field 'llSrtSetting'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'mTvTitle'", TextView.class);
        target.tvReportSubError = Utils.findRequiredViewAsType(source, R.id.tt_column_line, "field 'tvReportSubError'", TextView.class);
        // The landscape timing bar and its buttons are bound the same way as the portrait ones.
        target.delaySec2 = Utils.findRequiredViewAsType(source, R.id.dBkT, "field 'delaySec2'", ImageView.class);
        target.resetProgress2 = Utils.findRequiredViewAsType(source, R.id.dgiN, "field 'resetProgress2'", ImageView.class);
        target.forwardSec2 = Utils.findRequiredViewAsType(source, R.id.dEAt, "field 'forwardSec2'", ImageView.class);
        target.llSrtSetting2 = Utils.findRequiredViewAsType(source, R.id.daiG, "field 'llSrtSetting2'", LinearLayout.class);
        target.lyProgress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'lyProgress'", LinearLayout.class);
    }

    /**
     * Nulls every bound field so the dialog no longer holds its views; a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        wwtech_MovieSubtitleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // touching the dialog again.
        this.target = null;

        target.rcyv = null;
        target.tv_calcle = null;
        target.cb_subtitle_select = null;
        target.llLangChang = null;
        target.tvShowSubtitle = null;
        target.tvChangeLanguage = null;
        target.tv_progress = null;
        target.llChoose = null;
        target.llHeader = null;
        target.srtView = null;
        target.forwardSec = null;
        target.resetProgress = null;
        target.delaySec = null;
        target.llAdjustTime = null;
        target.llSrtSetting = null;
        target.mTvTitle = null;
        target.tvReportSubError = null;
        target.delaySec2 = null;
        target.resetProgress2 = null;
        target.forwardSec2 = null;
        target.llSrtSetting2 = null;
        target.lyProgress = null;
    }
}
