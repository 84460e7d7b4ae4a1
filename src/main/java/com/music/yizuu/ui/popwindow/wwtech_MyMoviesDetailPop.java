/*
 * Screen-wide, content-high popup that lists movie tab entries under a title, with a spinner shown
 * until items arrive. The constructor builds everything through initView, where ButterKnife fills
 * the annotated view fields from the inflated layout. Item picks go to the item listener. The back
 * button only dismisses, while the close button and the adapter's close callback tell the close
 * listener and then dismiss.
 */
package com.music.yizuu.ui.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.ui.adapter.wwtech_MoviePlayDetailAdapter;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MyMoviesDetailPop extends PopupWindow {
    @BindView(R.id.dgXX)
    RecyclerView rcyv;

    @BindView(R.id.textinput_suffix_text)
    TextView tvName;

    @BindView(R.id.dBNl)
    ProgressBar controlProgress;

    @BindView(R.id.dGgT)
    ImageView  ivClose;

    @BindView(R.id.dGBe)
    ImageView  ivBack;


    wwtech_MoviePlayDetailAdapter adapter;
    private String title;
    private List<wwbtech_MovieTabBean> items = new ArrayList<>();

    public wwtech_MyMoviesDetailPop(Activity activity, String title) {
        // The size is set by super first. The title is stored before initView, which reads it.
        super(ScreenUtil.getScreenWidth(activity), WindowManager.LayoutParams.WRAP_CONTENT);
        this.title = title;
        initView(activity);
    }

    private void initView(Activity activity) {
        // With a null activity nothing is inflated, and the views and adapter stay null. setItems
        // and refreshList then only store the list.
        if (activity == null) return;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tt_backup_feed_img_small, null, false);
        // bind must run before any annotated field is used, because those fields stay null until
        // it does.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setTouchable(true);
        setOutsideTouchable(true);
        tvName.setText(title);
        // The spinner stays visible until setItems hides it.
        controlProgress.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rcyv.setLayoutManager(layoutManager);
        adapter = new wwtech_MoviePlayDetailAdapter(activity);
        // Each lambda reads itemListener or closeListener when the event fires, so setters called
        // after construction still take effect. A null listener is skipped.
        adapter.setOnItemSelectedListener(bean -> {
            if (this.itemListener != null) {
                this.itemListener.onItemSelected(bean);
            }
        });
        adapter.setCloseListener(() -> {
            if (this.closeListener != null) {
                closeListener.onClick();
            }
            this.dismiss();
        });
        ivBack.setOnClickListener(v -> this.dismiss());
        ivClose.setOnClickListener(v -> {
            if (this.closeListener != null) {
                closeListener.onClick();
            }
            this.dismiss();
        });
        rcyv.setAdapter(adapter);
    }

    public void refreshList() {
        if (adapter != null && items != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The list is stored even when null. In that case the spinner hides, but refreshList skips the
     * adapter, so the earlier rows stay.
     */
    public void setItems(List<wwbtech_MovieTabBean> items) {
        this.items = items;
        if (controlProgress != null) {
            controlProgress.setVisibility(View.GONE);
        }
        refreshList();
    }


    /**
     * Both listeners are optional. When one is null, its event only dismisses the popup or does
     * nothing.
     */
    private OnItemSelectedListener itemListener;
    private OnCloseListener closeListener;

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemListener = listener;
    }


    public interface OnItemSelectedListener {
        void onItemSelected(wwbtech_MovieTabBean item);
    }


    public interface OnCloseListener {
        void onClick();
    }
}
