/*
 * Presents a full-screen dialog with a three-column grid of tabs taken from FeaturedBean data and
 * reports the tapped position to a TabSelectListener. The grid adapter is created and attached in
 * show(), not in onCreate. A tap on the close icon, on the root layout or outside the content
 * dismisses the dialog. Picking a tab does not dismiss it; that is left to the listener.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.data.bean.FeaturedBean;
import com.music.yizuu.ui.adapter.wwtech_TabSelectAdapter;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_TabSelectDialog extends AbsDialog {


    @BindView(R.id.dGgT)
    ImageView iv_close;

    @BindView(R.id.digD)
    RecyclerView rv_tab;

    @BindView(R.id.diLb)
    RelativeLayout rl_root;
    private wwtech_TabSelectAdapter adapter;
    private TabSelectListener listener;
    /**
     * This list is handed to the adapter each time the dialog is shown.
     */
    private List<FeaturedBean.Data.TabItem> tabs;

    public wwtech_TabSelectDialog(Activity activity, List<FeaturedBean.Data.TabItem> tabs, TabSelectListener listener) {
        super(activity, R.style.mcv2_full_screen_button_desc);
        this.listener = listener;
        this.tabs = tabs;


    }

    /**
     * The root layout shares this handler, so tapping the empty space around the grid also closes
     * the dialog.
     */
    @OnClick({R.id.dGgT, R.id.diLb})
    public void onClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // context must be an Activity for this cast to work; when that activity is finishing, the
        // dialog is not shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context);
        // Width and height are both set to the screen size, so the window fills the screen.
        params.height = ScreenUtil.getScreenHeight(context);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);


        // Each call to show() builds a fresh adapter and layout manager from the current tabs
        // list. For example, 7 tabs across 3 columns fill rows of 3, 3 and 1.
        this.adapter = new wwtech_TabSelectAdapter(context, tabs);
        rv_tab.setLayoutManager(new GridLayoutManager(context, 3));
        rv_tab.setAdapter(adapter);
        adapter.setClickListener((position, holder, itemView) -> {
            // Only the position is passed on, so the listener has to index into its own copy of
            // the tab list.
            if (listener != null) {
                listener.onTabSelected(position);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.dialog_tab_select;
    }

    @Override
    public void initViews() {

    }


    public interface TabSelectListener {
        void onTabSelected(int position);
    }

}
