/*
 * Presents an action menu for a search result, with a caller-supplied description and four
 * choices: download, play, add next and close. Each button reports to SearchYoutubeListener and
 * then dismisses the dialog. onCreate turns off outside-touch cancelling and installs this class
 * as its own key listener, which consumes all keys, so neither outside taps nor keys close it.
 * show skips finishing activities and sizes the window to four fifths of screen width.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_SearchYoutubeDialog extends AbsDialog implements DialogInterface.OnKeyListener {
    private SearchYoutubeListener listener;
    private String description;
    private Activity activity;

    @BindView(R.id.mtrl_picker_header_title_and_selection)
    TextView tvAddNext;

    @BindView(com.jaltelor.jaltelor.R.id.parentPanel)
    TextView tvClose;

    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;

    @BindView(com.jaltelor.jaltelor.R.id.search_button)
    TextView tvDownload;

    @BindView(R.id.transition_layout_save)
    TextView tvPlay;

    /**
     * listener may be null; each button checks it and still dismisses.
     */
    public wwtech_SearchYoutubeDialog(Context context, String description, SearchYoutubeListener listener) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.listener = listener;
        this.description = description;
    }

    /**
     * Called from onCreate after super.onCreate(); a null description leaves the text empty.
     */
    private void showDescription() {
        tvDesc.setText(description);
    }

    @Override
    public void initViews() {
        tvDownload.setText(LanguageManager.getInstance().getStringById(137));
        tvPlay.setText(LanguageManager.getInstance().getStringById(11));
        tvAddNext.setText(LanguageManager.getInstance().getStringById(61));
        tvClose.setText(LanguageManager.getInstance().getStringById(589));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public interface SearchYoutubeListener {
        void onDownload3();

        void onAddNext2();

        void onPlay();

        void onClose();

    }

    /**
     * Each action calls its listener method first and then dismisses, so the listener runs while
     * the dialog is still showing.
     */
    @OnClick(R.id.mtrl_picker_header_title_and_selection)
    public void onAddNext() {
        if (listener != null) {
            listener.onAddNext2();
        }
        dismiss();
    }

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
        showDescription();
    }

    @OnClick(R.id.search_button)
    public void onDownload() {
        if (listener != null) {
            listener.onDownload3();
        }
        dismiss();
    }

    @OnClick(R.id.transition_layout_save)
    public void onPlay() {
        if (listener != null) {
            listener.onPlay();
        }
        dismiss();
    }

    @Override
    public void show() {
        // The cast requires an Activity context; a finishing activity makes show() do nothing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dividing before multiplying truncates first: a 1080-pixel screen gives 1080 / 5 * 4 =
        // 864, and a 1082-pixel screen also gives 864.
        layoutParams.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g5control_sourly;
    }

    // consumes every key, so the back key cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
