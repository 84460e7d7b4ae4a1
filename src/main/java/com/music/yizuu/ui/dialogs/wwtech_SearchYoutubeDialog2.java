/*
 * Shows an action menu for a search result in one of two layouts chosen by mode. Mode 1 keeps the
 * single-song rows (play, add next, download this song) next to the list actions, while any other
 * mode hides them and emphasizes downloading the list. Each action calls the matching
 * SearchYoutubeListener2 method if a listener was given, then dismisses. onCreate turns off
 * outside-touch cancelling, installs the dialog as its own key listener so keys cannot close it,
 * and applies the description and mode. show returns early for a finishing activity and otherwise
 * sizes the window to four fifths of screen width.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_SearchYoutubeDialog2 extends AbsDialog implements DialogInterface.OnKeyListener {
    private SearchYoutubeListener2 listener;
    private String description;
    /**
     * Read once in setupViews, where only the value 1 keeps the song rows visible, so changing it
     * after onCreate does not change the shown views.
     */
    private int mode;
    private Activity activity;

    @BindView(R.id.mtrl_picker_header_title_and_selection)
    TextView tvAddNext;

    @BindView(R.id.daxU)
    View ly_add_next;

    @BindView(R.id.dbTi)
    LinearLayout ly_download_this_song;

    @BindView(com.jaltelor.jaltelor.R.id.parentPanel)
    TextView tv_close;

    @BindView(R.id.dboq)
    View ly_play_this_song;

    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;

    @BindView(R.id.transition_transform)
    TextView tv_play_this_song;

    @BindView(R.id.transition_scene_layoutid_cache)
    TextView tvPlayThisList;

    @BindView(R.id.tt_group_image2)
    TextView tvSavePlayList;

    @BindView(com.jaltelor.jaltelor.R.id.search_mag_icon)
    TextView tv_download_this_list;

    @BindView(R.id.tt_score_val)
    TextView tvThisSong;

    /**
     * listener may be null; each action still dismisses.
     */
    public wwtech_SearchYoutubeDialog2(Context context, String description, int mode, SearchYoutubeListener2 listener) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.listener = listener;
        this.description = description;
        this.mode = mode;
    }

    /**
     * Called from onCreate after super.onCreate(). With mode 2 the three song rows disappear and
     * the list download text turns bold and tinted; with mode 1 only the description is set.
     */
    private void setupViews() {
        tvDesc.setText(description);
        // any mode other than 1 hides the single-song rows and highlights the list download
        if (mode != 1) {
            ly_download_this_song.setVisibility(View.GONE);
            ly_add_next.setVisibility(View.GONE);
            ly_play_this_song.setVisibility(View.GONE);
            // Fake bold thickens the glyphs through the Paint without switching typeface.
            tv_download_this_list.getPaint().setFakeBoldText(true);
            tv_download_this_list.setTextColor(AppContextHolder.getColor(R.color.mtrl_chip_ripple_color));
        }
    }

    @Override
    public void initViews() {
        tvThisSong.setText(LanguageManager.getInstance().getStringById(177));
        tvPlayThisList.setText(LanguageManager.getInstance().getStringById(186));
        tv_play_this_song.setText(LanguageManager.getInstance().getStringById(730));
        tvSavePlayList.setText(LanguageManager.getInstance().getStringById(396));
        tvAddNext.setText(LanguageManager.getInstance().getStringById(17));
        tv_download_this_list.setText(LanguageManager.getInstance().getStringById(173));
        tv_close.setText(LanguageManager.getInstance().getStringById(589));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public interface SearchYoutubeListener2 {
        void onPlayThisSong2();

        void onAddNext3();

        void onDownloadThisList2();

        void onSavePlayList2();

        void onPlayThisList2();

        void onDownloadThisSong2();

        void onClose();

    }

    @OnClick(2131297112)
    public void onAddNext() {
        if (listener != null) {
            listener.onAddNext3();
        }
        dismiss();
    }

    /**
     * Close also reports to the listener, so callers learn of this exit just as they do of the
     * other actions.
     */
    @OnClick(R.id.parentPanel)
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        setupViews();
    }

    /**
     * Shown in every mode, unlike the single-song actions that are hidden when mode is not 1.
     */
    @OnClick(R.id.search_mag_icon)
    public void onDownloadThisList() {
        if (listener != null) {
            listener.onDownloadThisList2();
        }
        dismiss();
    }

    /**
     * Bound to the row container, so a tap anywhere on the row triggers it; the row is hidden when
     * mode is not 1.
     */
    @OnClick(R.id.dbTi)
    public void onDownloadThisSong() {
        if (listener != null) {
            listener.onDownloadThisSong2();
        }
        dismiss();
    }

    @OnClick(R.id.transition_scene_layoutid_cache)
    public void onPlayThisList() {
        if (listener != null) {
            listener.onPlayThisList2();
        }
        dismiss();
    }

    @OnClick(R.id.transition_transform)
    public void onPlayThisSong() {
        if (listener != null) {
            listener.onPlayThisSong2();
        }
        dismiss();
    }

    @OnClick(R.id.tt_group_image2)
    public void onSavePlayList() {
        if (listener != null) {
            listener.onSavePlayList2();
        }
        dismiss();
    }

    @Override
    public void show() {
        // The cast requires an Activity context; a finishing activity skips showing the dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Integer division truncates first: a 1080-pixel width gives 1080 / 5 * 4 = 864 pixels,
        // and the height wraps the content.
        layoutParams.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g5known_cancel;
    }

    // consumes every key, so the back key cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
