/*
 * Shows a subtitle settings dialog for movie playback, where the user turns subtitles on or off,
 * picks a subtitle language from a list and shifts subtitle timing while a preview SrtView follows
 * playback progress. The caller passes the subtitle list and a SubtitleListener. onCreate builds
 * the views through setUpViews and then sizes the window: anchored to the bottom in portrait, or
 * as a right-side half-screen panel otherwise. Selection changes, checkbox toggles and every
 * dismissal go back through the listener. The caller supplies the timing-button actions through
 * the set...ClickListener methods and pushes subtitle text and progress through updateSubtitles
 * and updateProgress; all of these act only while the views are bound.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.avery.subtitle.model.Subtitle;
import com.music.yizuu.data.bean.wwbtech_MovieSubittleInfoBean;
import com.music.yizuu.ui.adapter.wwtech_DialogMovieSubtitleAdapter;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.view.SrtView.SrtView;
import com.jaltelor.jaltelor.R;

import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieSubtitleDialog extends AbsDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    @BindView(com.jaltelor.jaltelor.R.id.on)
    TextView tv_calcle;

    @BindView(R.id.dAPh)
    CheckBox cb_subtitle_select;
    @BindView(R.id.daAL)
    LinearLayout llLangChang;
    @BindView(R.id.tt_negtive)
    TextView tvShowSubtitle;
    @BindView(R.id.overflow_hide)
    TextView tvChangeLanguage;

    @BindView(R.id.tt_bu_img)
    TextView tv_progress;

    @BindView(R.id.dKiD)
    LinearLayout llChoose;
    @BindView(R.id.dKuT)
    LinearLayout llHeader;
    @BindView(R.id.dkOx)
    SrtView srtView;
    @BindView(R.id.dEAd)
    ImageView forwardSec;
    @BindView(R.id.dghn)
    ImageView resetProgress;
    @BindView(R.id.dBkG)
    ImageView delaySec;
    @BindView(R.id.dKgT)
    RelativeLayout llAdjustTime;
    @BindView(R.id.dahr)
    LinearLayout llSrtSetting;

    @BindView(R.id.tt_titlebar_close)
    TextView mTvTitle;
    @BindView(R.id.tt_column_line)
    TextView tvReportSubError;


    /**
     * Landscape copies of the timing buttons; setUpViews forwards their clicks to delaySec,
     * resetProgress and forwardSec.
     */
    @BindView(R.id.dBkT)
    ImageView delaySec2;
    @BindView(R.id.dgiN)
    ImageView resetProgress2;
    @BindView(R.id.dEAt)
    ImageView forwardSec2;
    @BindView(R.id.daiG)
    LinearLayout llSrtSetting2;

    /**
     * Progress panel: shown when updateSubtitles gets a zero progress, and hidden by the next
     * updateProgress.
     */
    @BindView(R.id.dbuG)
    LinearLayout lyProgress;

    /**
     * Compared only with ORIENTATION_PORTRAIT; any other value gets the landscape layout and
     * window.
     */
    private final int orientation;
    /**
     * Shared with the adapter; setUpViews may set an item's selected flag in place, so the
     * caller's list sees the change.
     */
    private final List<com.music.yizuu.data.bean.SubtitleItem> subtitles;
    /**
     * Pixels subtracted from the screen height for the portrait window.
     */
    private final int heightOffset;
    private SubtitleListener listener;
    /**
     * Initial checked state of the subtitle checkbox.
     */
    private boolean subtitleSelected;
    private String movieId;
    private String title;
    private String movieName;
    private Activity activity;
    /**
     * Passed unchanged to every subtitle action report.
     */
    private int reportType;

    /**
     * Short form: movieId and movieName stay null and subtitleSelected stays false. As a result,
     * the checkbox starts unchecked and the tab clicks send no reports.
     */
    public wwtech_MovieSubtitleDialog(Context context, int orientation, List<com.music.yizuu.data.bean.SubtitleItem> subtitles, int heightOffset, SubtitleListener listener) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.context = context;
        this.orientation = orientation;
        this.subtitles = subtitles;
        this.heightOffset = heightOffset;
        this.listener = listener;
    }

    /**
     * 字幕选择对话框
     */
    public wwtech_MovieSubtitleDialog(Context context, boolean subtitleSelected, String movieId, String movieName, int orientation, List<com.music.yizuu.data.bean.SubtitleItem> subtitles, int heightOffset, SubtitleListener listener, int reportType) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.context = context;
        this.orientation = orientation;
        this.subtitles = subtitles;
        this.heightOffset = heightOffset;
        this.listener = listener;
        // A non-empty movieId turns on the action reports in the tab click handlers.
        this.movieId = movieId;
        this.movieName = movieName;
        this.subtitleSelected = subtitleSelected;
        this.reportType=reportType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g22costume_ratings;
    }

    /**
     * Runs from onCreate and wires every interactive view. The listener must be non-null, because
     * the preselection and the checkbox call it directly.
     */
    private void setUpViews() {

        String languageId = DeviceUtil.getLanguage();
        // First pass only records whether any item is already selected, so an existing choice is
        // never overridden.
        boolean hasSelect = false;
        for (com.music.yizuu.data.bean.SubtitleItem item : subtitles) {
            if (item.selected) {
                hasSelect = true;
            }
        }
        // Without an existing selection, preselect the subtitle matching the device language
        for (com.music.yizuu.data.bean.SubtitleItem item : subtitles) {
            if (hasSelect) {
                break;
            }
            // Example: with items en and fr, neither selected, and device language fr, fr is
            // marked selected and reported through onSubtitleChosen, while en stays unselected.
            // Items with a null language are skipped, and only the first match is taken.
            if (item.language != null && item.language.equals(languageId)) {
                item.selected = true;
                listener.onSubtitleChosen(item);
                break;
            }
        }


        LinearLayoutManager lm = new LinearLayoutManager(context);
        rcyv.setLayoutManager(lm);
        wwtech_DialogMovieSubtitleAdapter adapter = new wwtech_DialogMovieSubtitleAdapter(context);
        adapter.setData(subtitles);
        // The adapter reports user picks to the same listener that receives the automatic
        // preselection.
        adapter.setOnSubtitleSelectedListener(listener);
        rcyv.setAdapter(adapter);

        // Portrait shows the first timing bar and uses the _h text sizes; landscape shows the
        // second bar and the _v sizes.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            llSrtSetting2.setVisibility(View.GONE);


            llSrtSetting.setVisibility(View.VISIBLE);
            srtView.setCurrentTextSize(context.getResources().getDimension(R.dimen.srt_text_normal_size_h));
            srtView.setNormalTextSize(context.getResources().getDimension(R.dimen.srt_text_size));
        } else {
            llSrtSetting2.setVisibility(View.VISIBLE);
            llSrtSetting.setVisibility(View.GONE);
            srtView.setCurrentTextSize(context.getResources().getDimension(R.dimen.srt_text_current_size_v));
            srtView.setNormalTextSize(context.getResources().getDimension(R.dimen.srt_text_normal_size_v));
        }
        tv_calcle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Set before the listener is attached, so restoring the initial state does not fire
        // onSubtitleSelectChanged.
        cb_subtitle_select.setChecked(subtitleSelected);
        cb_subtitle_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onSubtitleSelectChanged(isChecked);
            }
        });


        // Switches to the language list: hides the timing panel, the choice row and the checkbox,
        // and retitles the header with the same text as this button.
        tvChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(movieId)) {
                    DataPointReporter.reportSubtitleAction(7, movieId, movieName, "", "",reportType);
                }
                mTvTitle.setText(LanguageManager.getInstance().getStringById(647));
                llAdjustTime.setVisibility(View.GONE);
                llChoose.setVisibility(View.GONE);
                cb_subtitle_select.setVisibility(View.GONE);
                llLangChang.setVisibility(View.VISIBLE);

            }
        });

        // Switches to the timing panel, the reverse of the language view, and retitles the header
        // with this button's text.
        tvShowSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(movieId)) {
                    DataPointReporter.reportSubtitleAction(1, movieId, movieName, "", "",reportType);
                }
                mTvTitle.setText(LanguageManager.getInstance().getStringById(655));
                llAdjustTime.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                cb_subtitle_select.setVisibility(View.GONE);
                llLangChang.setVisibility(View.GONE);

            }
        });
        // The landscape buttons delegate through performClick, so a listener set through
        // setDelaySecClickListener or its siblings serves both bars.
        delaySec2.setOnClickListener(v -> {
            delaySec.performClick();
        });
        forwardSec2.setOnClickListener(v -> {
            forwardSec.performClick();
        });
        resetProgress2.setOnClickListener(v -> {
            resetProgress.performClick();
        });


    }

    /**
     * Example: progress 0 with lyProgress bound shows the progress panel and leaves the SrtView
     * position untouched. Any other progress, or 0 while lyProgress is null, goes through
     * updateProgress instead.
     */
    public void updateSubtitles(List<Subtitle> subtitles, long progress) {
        if (srtView != null) {
            srtView.setSubtitles(subtitles);
            if (lyProgress != null && progress == 0) {
                lyProgress.setVisibility(View.VISIBLE);
            } else {
                updateProgress(progress);
            }
        }
    }

    /**
     * Moves the preview to the given position and hides the progress panel if it is visible, so
     * the first update after updateSubtitles clears it.
     */
    public void updateProgress(long progress) {
        if (srtView != null) {
            srtView.setProgress(progress);
        }
        if (lyProgress != null && lyProgress.getVisibility() == View.VISIBLE) {
            lyProgress.setVisibility(View.GONE);
        }
    }


    /**
     * Callbacks the dialog drives: checkbox toggles, a chosen subtitle (including the automatic
     * language match) and every dismissal.
     */
    public interface SubtitleListener {
        void onSubtitleSelectChanged(boolean isChecked);

        void onSubtitleChosen(com.music.yizuu.data.bean.SubtitleItem item);

        void onCancel();
    }

    /**
     * Every dismissal, including the one from the cancel text, reaches onCancel after the window
     * closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onCancel();
    }

    /**
     * Localized texts come from LanguageManager by numeric id, except tv_progress, which reads its
     * text through AppContextHolder.
     */
    @Override
    public void initViews() {
        mTvTitle.setText(LanguageManager.getInstance().getStringById(218));
        tvShowSubtitle.setText(LanguageManager.getInstance().getStringById(655));
        tvChangeLanguage.setText(LanguageManager.getInstance().getStringById(647));
        tvReportSubError.setText(LanguageManager.getInstance().getStringById(382));
        tv_progress.setText(AppContextHolder.getString(2131756082));
        tv_calcle.setText(LanguageManager.getInstance().getStringById(589));

    }

    /**
     * Example: portrait on a 1080x2340 screen with heightOffset 600 gives a 1080x1740 window at
     * the bottom. Landscape on a 2340x1080 screen gives a 1170-pixel-wide, full-height window on
     * the right.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpViews();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = ScreenUtil.getScreenWidth(context);
            lp.height = ScreenUtil.getScreenHeight(context) - heightOffset;
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(2131821362);
        } else {
            lp.width = ScreenUtil.getScreenWidth(context) / 2;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(2131821411);
        }
        // The edited attributes take effect only when they are written back here.
        window.setAttributes(lp);
    }

    /**
     * Returns whatever setActivity stored; nothing in this dialog reads it.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * context must be an Activity, or the cast throws; if that Activity is finishing, the dialog
     * is not shown.
     */
    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Each setter does nothing while its target view is null, so call it after the dialog has been
     * created.
     */
    public void setDelaySecClickListener(View.OnClickListener listener) {
        if (delaySec != null) {
            delaySec.setOnClickListener(listener);
        }
    }

    public void setForwardSecClickListener(View.OnClickListener listener) {
        if (forwardSec != null) {
            forwardSec.setOnClickListener(listener);
        }
    }

    public void setReportSubErrorClickListener(View.OnClickListener listener) {
        if (tvReportSubError != null) {
            tvReportSubError.setOnClickListener(listener);
        }
    }

    public void setResetProgressClickListener(View.OnClickListener listener) {
        if (resetProgress != null) {
            resetProgress.setOnClickListener(listener);
        }
    }

    /**
     * Hands the callback to the preview SrtView with a true flag; does nothing while the view is
     * unbound.
     */
    public void setSrtCallback(SrtView.Callback callback) {
        if (srtView != null) {
            srtView.setCallback(true, callback);
        }
    }
}
