/*
 * Shows a full-width options dialog at the bottom of the screen. It has a title and rows of
 * choices. Only the delete row acts on the caller: it calls the registered MovieMoreListener and
 * then closes. onCreate hides the save and play rows, sets the title, and initViews fills the
 * rename and delete labels from LanguageManager. onFunction handles clicks on the four clickable
 * rows by checking the clicked view's id. show() sizes and animates the window after it has been
 * created.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.data.bean.wwbtech_RadioTalkInfoBean;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieMoreDialog extends AbsDialog {
    /**
     * The callback contract for the dialog's owner. Inside this class only onDelete is called,
     * from the delete row.
     */
    public interface MovieMoreListener {
        void onDelete();

        void onItemPicked(wwbtech_RadioTalkInfoBean dto);
    }

    private final String title;
    @BindView(com.jaltelor.jaltelor.R.id.topPanel)
    TextView tvname;
    @BindView(R.id.damG)
    LinearLayout vYtb;
    @BindView(R.id.dKmq)
    LinearLayout vDelete;
    @BindView(R.id.daRO)
    LinearLayout vRename;
    @BindView(R.id.daWF)
    LinearLayout ll_save;
    @BindView(R.id.daMz)
    LinearLayout ll_play;
    @BindView(R.id.save_overlay_view)
    TextView tvDescRename;
    @BindView(R.id.row_index_key)
    TextView tv_desc_delete;
    MovieMoreListener listener;
    private String subtitle;
    private final int sourceId;
    private final int sourceType;

    /**
     * requestWindowFeature must be called before any content view is set. Calling it in the
     * constructor puts it ahead of onCreate.
     */
    public wwtech_MovieMoreDialog(Context context, String subtitle, String title, int sourceId, int sourceType) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.subtitle = subtitle;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.title = title;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initViews() {
        tvDescRename.setText(LanguageManager.getInstance().getStringById(535));
        tv_desc_delete.setText(LanguageManager.getInstance().getStringById(661));
    }

    public void setListener(MovieMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g4playback_initial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two rows are hidden each time onCreate runs, so their branches in onFunction run
        // only if something else makes the rows visible again.
        ll_save.setVisibility(View.GONE);
        ll_play.setVisibility(View.GONE);
        tvname.setText(title);
    }

    @OnClick({R.id.dKmq, R.id.daRO, R.id.daWF, R.id.daMz})
    public void onFunction(View view) {
        // Clicks on the play row (daMz) only dismiss. Clicks on the save (daWF) and rename (daRO)
        // rows fall through to an empty case and leave the dialog open. Delete (dKmq) calls the
        // listener and then dismisses. There is no null check there, so setListener must be called
        // before the user can tap delete.
        switch (view.getId()) {
            case R.id.daMz:
                dismiss();
                break;
            case R.id.daWF:
            case R.id.daRO:
                break;
            case R.id.dKmq:
                listener.onDelete();
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // This cast requires the constructor's context to be an Activity. If that Activity is
        // finishing, nothing is shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        // Sets the window animation by a raw resource id. It is set right after super.show(), on
        // the window that now exists.
        window.setWindowAnimations(2131821407);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed, to the full screen width. The height stays as the window
        // already has it. BOTTOM gravity anchors the dialog to the lower edge.
        lp.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }
}
