/*
 * Shows the user's saved trailers as a grid of poster cards. setData refills the list but does not
 * notify the adapter, so the caller must refresh it afterwards. Each holder sizes its card to a
 * third of the screen width. onBindViewHolder fills in the title, source badge, poster and episode
 * label. Tapping the poster logs the click and opens the trailer; tapping the delete button logs
 * an action and opens a dialog whose delete callback drops the entry, toggles it in
 * DownMovieManager and redraws the list.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTrailerBean;
import com.music.yizuu.data.bean.wwbtech_RadioTalkInfoBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.ui.dialogs.wwtech_MovieMoreDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 电影/电视剧预告片列表适配器。
 */
public class wwtech_MovieMyTrailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list owned by the adapter. Click listeners and the dialog callback reach into it by
     * position, so it must stay in step with what the RecyclerView shows.
     */
    private List<wwbtech_MovieTrailerBean> trailers = new ArrayList<>();
    /**
     * Read once in the constructor; each holder derives its card width from it.
     */
    private final int screenWidth;
    private Activity activity;
    /**
     * Created lazily on the first onCreateViewHolder call and reused after that.
     */
    private LayoutInflater inflater;

    public wwtech_MovieMyTrailerAdapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    //=================item的个数=========================
    @Override
    public int getItemCount() {
        return trailers.size();
    }

    //==================绑定数据====================
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns TrailerViewHolder.
        TrailerViewHolder trailerViewHolder = (TrailerViewHolder) holder;

        wwbtech_MovieTrailerBean bean = trailers.get(position);
        trailerViewHolder.titleText.setText(bean.title);
        //2
        if (bean.videofrom == 1) {
            // The badge is hidden only when videofrom is 1; any other value shows it. Both
            // branches set visibility so a recycled holder never keeps the previous item's state.
            trailerViewHolder.sourceBadge.setVisibility(View.GONE);
        } else {
            trailerViewHolder.sourceBadge.setVisibility(View.VISIBLE);
        }
        //3
        ImageLoader.loadImage(AppContextHolder.getContext(), trailerViewHolder.posterImage, bean.postUrl,
                R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        //4
        if (TextUtils.isEmpty(bean.getNew_flag())) {
            // Every branch resets colour, background, text and typeface, because holders are
            // reused across items that may or may not carry a new flag.
            trailerViewHolder.episodeText.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            trailerViewHolder.episodeText.setBackgroundColor(activity.getResources().getColor(R.color.tt_transparent));
            trailerViewHolder.episodeText.setText(bean.getSs_eps());
            trailerViewHolder.episodeText.setTypeface(Typeface.DEFAULT);
        } else {
            trailerViewHolder.episodeText.setTextColor(activity.getResources().getColor(R.color.mtrl_chip_ripple_color));
            trailerViewHolder.episodeText.setBackgroundColor(activity.getResources().getColor(R.color.aey));
            // A flagged item gets the localized string with id 444, a middle dot and the episode
            // text, shown bold on a coloured background.
            trailerViewHolder.episodeText.setText(LanguageManager.getInstance().getStringById(444) + " · " + bean.getSs_eps());
            trailerViewHolder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        //5
        if (TextUtils.isEmpty(bean.getSs_eps())) {
            // Visibility is decided after the text is set, so an empty episode string hides the
            // label even when the new flag is present.
            trailerViewHolder.episodeText.setVisibility(View.GONE);
        } else {
            trailerViewHolder.episodeText.setVisibility(View.VISIBLE);
        }
    }

    //====================创建“我的视频”中“预告片”的卡片样式ViewHolder========================
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //1
        if (inflater == null) {
            // The inflater is built from the activity once and kept for later calls.
            inflater = LayoutInflater.from(activity);
        }
        //2
        View itemView = inflater.inflate(R.layout.messenger_button_send_white_large, parent, false);
        //3
        return new TrailerViewHolder(itemView);
    }

    //====================设置数据源========================
    public void setData(List<wwbtech_MovieTrailerBean> list) {
        // The list is cleared and refilled in place, so listeners that hold the adapter keep
        // reading the same list object. A null argument makes addAll throw after the clear has
        // already emptied the list.
        trailers.clear();
        trailers.addAll(list);
    }

    //================================ViewHolder区====================================
    private class TrailerViewHolder extends RecyclerView.ViewHolder {

        View itemRoot;
        RelativeLayout contentLayout;
        ImageView posterImage;
        TextView episodeText;
        TextView titleText;
        AppCompatImageView deleteButton;
        LinearLayout sourceBadge;
        LinearLayout footerLayout;

        public TrailerViewHolder(@NonNull View itemView) {
            super(itemView);
            //1
            itemRoot = itemView.findViewById(R.id.dcJE);
            //2
            contentLayout = itemView.findViewById(R.id.dgwN);
            //3
            posterImage = itemView.findViewById(R.id.dHlR);
            //4
            episodeText = itemView.findViewById(R.id.timepicker);
            //5
            titleText = itemView.findViewById(R.id.tt_titlebar_close);
            //6
            deleteButton = itemView.findViewById(R.id.dIHs);
            //7
            sourceBadge = itemView.findViewById(R.id.dbYs);
            //8
            footerLayout = itemView.findViewById(R.id.dbGh);
            //9
            int i = (screenWidth - 64) / 3;
            // Cards fill a third of (width − 64) px, with height scaled by 268/182. For example, a
            // width of 1080 gives (1080 − 64)/3 = 338 wide and 338 × 268 / 182 = 497 tall, using
            // integer division.
            ViewGroup.LayoutParams content_layoutParams = contentLayout.getLayoutParams();
            content_layoutParams.width = i;
            content_layoutParams.height = i * 268 / 182;
            contentLayout.setLayoutParams(content_layoutParams);
            ViewGroup.LayoutParams footer_layoutParams = footerLayout.getLayoutParams();
            footer_layoutParams.width = i;
            footer_layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footerLayout.setLayoutParams(footer_layoutParams);
            // Listeners are attached once per holder, not on each bind. They look the bean up when
            // clicked, so they follow whatever item the holder currently shows.
            bindClickListeners();
        }

        private void bindClickListeners() {
             deleteButton.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The position is read at click time rather than captured at bind time, so
                     // the lookup matches the row after recycling.
                     final int adapterPosition = getLayoutPosition();
                     final wwbtech_MovieTrailerBean bean = trailers.get(adapterPosition);
                     showMoreDialog(bean, adapterPosition);
                     {
                         // The delete-button action is reported after the dialog is opened.
                         DataPointReporter.reportMyVideoAction(3,2);
                     }
                 }
             });
             contentLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     final int adapterPosition = getLayoutPosition();
                     final wwbtech_MovieTrailerBean bean = trailers.get(adapterPosition);
                     // Logs the click with the movie id as a string and the title before
                     // navigating.
                     DataPointReporter.reportVideoClick(11,""+bean.movieId,bean.title,"","",3,"","","","");
                     Navigator.openTrailer(activity,bean.movieId,bean.title);
                 }
             });
        }

    }
    //================= 弹窗区 =======================

    private void showMoreDialog(wwbtech_MovieTrailerBean bean,int adapterPosition) {
        // A new dialog is built for each tap, carrying this item's id and title.
        wwtech_MovieMoreDialog moreDialog = new wwtech_MovieMoreDialog(activity, bean.movieId, bean.title, 0,0);
        moreDialog.setListener(new wwtech_MovieMoreDialog.MovieMoreListener() {
            @Override
            public void onDelete() {
                // The size check skips the removal when the captured position no longer exists,
                // for example after the list was replaced while the dialog was open.
                if(trailers != null && trailers.size() > adapterPosition){
                    trailers.remove(adapterPosition);
                }
                // The trailer is toggled in DownMovieManager whether or not the list removal
                // happened.
                DownMovieManager.getInstance().toggleTrailer(bean);
                // A full refresh re-indexes every remaining card after the removal.
                notifyDataSetChanged();
                DataPointReporter.reportMyVideoAction(4,2);
            }

            // Picking an item from this dialog does nothing in this adapter.
            @Override
            public void onItemPicked(wwbtech_RadioTalkInfoBean item) {

            }
        });
        // The dialog appears only after its listener is set, so a delete is never missed.
        moreDialog.show();
    }

    //================= 弹窗区 =======================
}
