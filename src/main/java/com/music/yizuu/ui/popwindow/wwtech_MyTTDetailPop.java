/*
 * Shows a full-screen-width popup with a title, a rating, detail text and a horizontal cast list,
 * all taken from one detail bean. The constructor inflates the layout, binds the views, wires the
 * back, close and cast-click handlers, then fills the cast list and the text fields, in that
 * order. Cast clicks go to the CastListener, and the close button notifies the CloseListener
 * before dismissing. Both listeners are set through their setters after construction.
 */
package com.music.yizuu.ui.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailBean;
import com.music.yizuu.ui.adapter.wwtech_PopTTDetailtemCastAdapter;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_MyTTDetailPop extends PopupWindow {

    @BindView(R.id.dgXX)
    RecyclerView rcyv;

    @BindView(R.id.dBNl)
    ProgressBar controlProgress;


    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;

    @BindView(R.id.dJIa)
    ImageView iv_stars;

    @BindView(R.id.tt_playable_pb_view)
    TextView tv_stars_num;

    @BindView(com.jaltelor.jaltelor.R.id.text)
    TextView tv_movie_info1;

    @BindView(com.jaltelor.jaltelor.R.id.text2)
    TextView tv_movie_info2;

    @BindView(R.id.textEnd)
    TextView tv_movie_info3;

    @BindView(com.jaltelor.jaltelor.R.id.textSpacerNoButtons)
    TextView tv_movie_info4;

    @BindView(com.jaltelor.jaltelor.R.id.textSpacerNoTitle)
    TextView tv_movie_info5;



    @BindView(R.id.textinput_suffix_text)
    TextView tvName;

    @BindView(R.id.dGgT)
    ImageView ivClose;
    @BindView(R.id.dGBe)
    ImageView ivBack;

    /**
     * Created in setupView and read by refreshCast, which skips its work while this is still null.
     */
    wwtech_PopTTDetailtemCastAdapter castAdapter;


    /**
     * Must hold non-null data when the popup is built, because bindDetail reads detailBean.data
     * without a check.
     */
    private wwbtech_MovieTVSeriesMyflixerDetailBean detailBean;

    private CloseListener closeListener;
    private CastListener castListener;

    public wwtech_MyTTDetailPop(Activity mContext, wwbtech_MovieTVSeriesMyflixerDetailBean detailBean) {
        super(ScreenUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.detailBean = detailBean;
        setupView(mContext);
    }

    private void bindDetail(){
        // An empty or null rate hides the star icon, but the rate text itself is still set below.
        if(TextUtils.isEmpty(detailBean.data.rate)){
            iv_stars.setVisibility(View.GONE);
        }else{
            iv_stars.setVisibility(View.VISIBLE);
        }

        tv_stars_num.setText(detailBean.data.rate);
        tv_title.setText(detailBean.data.title);
        // Joins date, country and tags with two spaces each, e.g. "2019", "US" and "Drama" give
        // "2019  US  Drama"; a null part appears as the text "null".
        String t = detailBean.data.pub_date + "  " +detailBean.data.country + "  "+detailBean.data.tags;
        String t4 = detailBean.data.stars;
        String t5 = detailBean.data.description;


        // These checks only ever hide a view and never make one visible again. Info2, info3 and
        // info4 end hidden in every case.
        if(TextUtils.isEmpty(t)){
            tv_movie_info1.setVisibility(View.GONE);
        }
        tv_movie_info2.setVisibility(View.GONE);
        tv_movie_info3.setVisibility(View.GONE);
        if(TextUtils.isEmpty(t4)){
            tv_movie_info4.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(t5)){
            tv_movie_info5.setVisibility(View.GONE);
        }
        tv_movie_info4.setVisibility(View.GONE);
        tv_movie_info1.setText(t);
        tv_movie_info4.setText(t4);

        tv_movie_info5.setText(t5);
    }

    private void setupView(Activity context) {
        if (null == context) return;
        View mMenuView = LayoutInflater.from(context)
                .inflate(R.layout.tt_backup_insert_layout2_image_1_1, null, false);
        // Binding has to happen before rcyv, ivBack and ivClose are used below.
        ButterKnife.bind(this, mMenuView);
        setContentView(mMenuView);
        setTouchable(true);
        setOutsideTouchable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyv.setLayoutManager(layoutManager);
        castAdapter = new wwtech_PopTTDetailtemCastAdapter(context);
        castAdapter.setOnCastClickListener(new wwtech_PopTTDetailtemCastAdapter.OnCastClickListener() {
            @Override
            public void onCastClick(wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean3 cast) {
                // Forwards the tapped cast entry to the listener given to setCastListener.
                castListener.onCastSelected(cast);
            }
        });

        ivBack.setOnClickListener(v -> {
            dismiss();
        });

        // Close notifies the listener first, if one is set, and then dismisses; back only
        // dismisses.
        ivClose.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClick();
            }
            dismiss();
        });
        rcyv.setAdapter(castAdapter);
        // The cast list is filled before the text fields, and both read the bean passed to the
        // constructor.
        refreshCast();
        bindDetail();
    }

    /**
     * Pushes the bean's current cast list into the adapter and redraws the whole list. It does
     * nothing before setupView has created the adapter.
     */
    public void refreshCast(){
        if(castAdapter != null && detailBean != null){
            castAdapter.setCasts(detailBean.data.casts);
            castAdapter.notifyDataSetChanged();
        }
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setCastListener(CastListener castListener){
        this.castListener = castListener;
    }

    public interface CloseListener {
        void onClick();
    }

    public interface CastListener{
        void onCastSelected(wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean3 cast);
    }
}
