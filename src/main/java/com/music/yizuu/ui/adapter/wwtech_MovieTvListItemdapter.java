/*
 * Shows movie or TV covers sized for three per screen width, each with a rating, an episode line
 * and a title. A tap logs the click, then opens a detail or list screen chosen from the media type
 * and list type. sourceTag and sourceId come from the constructor, and setData supplies the list
 * plus mediaType, listType and the tracking strings that the click handler reads later. When
 * listType is "6", each row also shows a save toggle: saveMovie flips the trailer in
 * DownMovieManager, reports the result and redraws the control through updateDownloadState.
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
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieTrailerBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ScreenUtil;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTvListItemdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Replaced wholesale by setData; getItemCount, getItemViewType and bindItem all read it.
     */
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;

    private final int screenWidth ;

    /**
     * Set only by setData; "mtype" selects the movie branch of the click handler, and any other
     * value, including null, selects the TV branch.
     */
    private String mediaType;
    private String listType;
    private String extraTag;
    private String fromPage;
    private String referrer;
    /**
     * sourceTag and sourceId are fixed for the adapter's life and passed to every click report.
     */
    private String sourceTag;
    private String sourceId;

    public wwtech_MovieTvListItemdapter(Activity activity,String sourceTag,String sourceId){
        this.activity = activity;
        this.sourceTag = sourceTag;
        this.sourceId = sourceId;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Toggles the saved state, then reads it back. If the movie is now saved, it reports code 4,
     * sets the TV_DOWN_SAVE_RED_DOT preference and posts "DOWN_POINT" on RxBus; otherwise it
     * reports code 5. Any exception is caught and ignored, which also skips the UI refresh.
     */
    private void saveMovie(wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie, final TextView downTv, final ImageView iv2) {
        try {
            wwbtech_MovieTrailerBean downLoadMovieBean = new wwbtech_MovieTrailerBean();
            // Only videofrom, id, cover and title are set on the new bean before it is toggled.
            downLoadMovieBean.videofrom = 0;
            downLoadMovieBean.movieId = movie.getId();
            downLoadMovieBean.postUrl = movie.getCover();
            downLoadMovieBean.title = movie.getTitle();
            DownMovieManager.getInstance().toggleTrailer(downLoadMovieBean);

            //保存完成或者已经保存过的点位
            if (DownMovieManager.getInstance().hasTrailer(downLoadMovieBean.movieId)) {
                //保存电影的点位
                //<-----------点位触发(start)------------->
                DataPointReporter.reportDownload("1", referrer, 4, movie.getId(), movie.getTitle(), "1", fromPage);
                //保存后，标记小红点
                PrefUtil.putBoolean(AppContextHolder.getContext(), "TV_DOWN_SAVE_RED_DOT", true);
                //发送RxBus事件
                RxBus.getInstance().post("DOWN_POINT");
                //<-----------点位触发(end)------------->
            } else {
                //<-----------点位触发(start)------------->
                DataPointReporter.reportDownload("1", referrer, 5, movie.getId(), movie.getTitle(), "1", fromPage);
                //<-----------点位触发(end)------------->
            }
            // Redraws text, color and icon from the state just written, so the button reflects the
            // toggle.
            updateDownloadState(movie, downTv, iv2);
        } catch (Exception e) {
        }
    }

    private void bindItem(final ItemViewHolder holder, final int position){
        final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie = movies.get(position);

        // Forced visible on every bind, because holders are reused across rows.
        holder.scoreView.setVisibility(View.VISIBLE);

        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // An empty rate hides infoLayout. A one-character rate is padded, so "7" becomes "7.0";
        // the bean itself is changed, so a later bind sees length 3 and does not pad again.
        if (TextUtils.isEmpty(movie.getRate())) {
            holder.infoLayout.setVisibility(View.GONE);
        } else {
            if (movie.getRate().length() == 1) {
                movie.setRate(movie.getRate() + ".0");
            }
        }

        // Without new_flag, the episode text is shown plain; with it, the text becomes the
        // localized prefix, " · " and ss_eps, in bold and another color.
        if (TextUtils.isEmpty(movie.getNew_flag())) {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.titleView.setText(movie.getSs_eps());
            holder.titleView.setTypeface(Typeface.DEFAULT);
        } else {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.aey));
            holder.titleView.setText(LanguageManager.getInstance().getStringById(444) + " · " + movie.getSs_eps());
            holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);

        }

        // An empty ss_eps hides the title line; a non-empty one shows it and hides infoLayout
        // instead.
        if(TextUtils.isEmpty(movie.getSs_eps())){
            holder.titleView.setVisibility(View.GONE);
        }else{
            holder.infoLayout.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);

        }

        holder.scoreView.setText(movie.getRate());

        holder.ratingView.setText(movie.getTitle());

        // The cover is loaded with the application context and a placeholder resource.
        ImageLoader.loadCover(AppContextHolder.getContext(),holder.cover,movie.getCover(),R.mipmap.z12collection_count);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns early when ClickGuard flags a repeat tap, so a quick double tap opens
                // one screen.
                if(ClickGuard.isDoubleClick()){
                    return;
                }


                // Every tap is reported before navigating; the movie branch passes "1" and the TV
                // branch "2" as the media code.
                if (TextUtils.equals("mtype", mediaType)) {//电影
                    DataPointReporter.reportItemClick(sourceId, referrer, 1, movie.getId(), movie.getTitle(), "1", fromPage, extraTag, sourceTag);

                    // Movie routing by listType: "2" opens another list screen, "6" opens the
                    // plain detail, and "1", "4", "7" or any other value open the movie detail.
                    if (TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4") || TextUtils.equals(listType, "7")) {
                        Navigator.openMovieDetail(activity, movie.getId() + "", movie.getTitle(), 1, 10, "", referrer);
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, movie.getId() + "", movie.getTitle(), mediaType, listType, "", "");
                    } else if (TextUtils.equals(listType, "6")) {

                        Navigator.openDetail(activity, movie.getId() + "", movie.getTitle());
                    } else {
                        Navigator.openMovieDetail(activity, movie.getId() + "", movie.getTitle(), 1, 10, "", referrer);
                    }
                } else {//电视剧
                    DataPointReporter.reportItemClick(sourceId, referrer, 1, movie.getId(), movie.getTitle(), "2", fromPage, extraTag, sourceTag);

                    // TV routing: with listType "1", only m_type "tt_mflx" or "m_123" open the TV
                    // detail, each with its own argument set. Any other m_type, or a listType
                    // other than "1" or "2", reports the click but opens nothing.
                    if (TextUtils.equals(listType, "1")) {
                        if (TextUtils.equals(movie.getM_type(), "tt_mflx")) {
                            Navigator.openTvDetail(activity, movie.getId() + "", "", "", 10, 2, movie.getTitle(), 3, "", referrer);
                        } else if (TextUtils.equals(movie.getM_type(), "m_123")) {
                            Navigator.openTvDetail(activity, movie.getId() + "", "", "", 10, 1, movie.getTitle(), 2, "", referrer);
                        }
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, movie.getId() + "", movie.getTitle(), mediaType, listType, "", "");
                    }
                }

            }
        });

        //列表类型为6时显示保存按钮
        if (TextUtils.equals(listType, "6")) {
            // Save controls appear only for listType "6"; the current state is drawn at once, and
            // the text view, not the icon, takes the tap.
            holder.downloadText.setVisibility(View.VISIBLE);
            holder.downloadIcon.setVisibility(View.VISIBLE);
            updateDownloadState(movie, holder.downloadText, holder.downloadIcon);
            holder.downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveMovie(movie, holder.downloadText, holder.downloadIcon);
                }
            });
        } else {
            // Hidden explicitly for other list types, since a reused holder may still show them
            // from an earlier row.
            holder.downloadIcon.setVisibility(View.GONE);
            holder.downloadText.setVisibility(View.GONE);
        }

    }

    //更新收藏相关数据
    private void updateDownloadState(wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie, TextView downTv, ImageView iv2) {
        // The selected state mirrors whether the movie is saved; saved and unsaved rows also get
        // different localized text, color and icon.
        boolean hasDown = DownMovieManager.getInstance().hasTrailer(movie.getId());
        downTv.setSelected(hasDown);
        //更新下载的UI
        if (hasDown) {
            downTv.setText(LanguageManager.getInstance().getStringById(471));
            downTv.setTextColor(AppContextHolder.getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
            iv2.setImageDrawable(activity.getResources().getDrawable(R.drawable.quantum_ic_forward_30_grey600_36));
        } else {
            downTv.setText(LanguageManager.getInstance().getStringById(292));
            downTv.setTextColor(AppContextHolder.getColor(R.color.tt_ssxinzi9));
            iv2.setImageDrawable(activity.getResources().getDrawable(R.drawable.quantum_ic_forward_10_white_24));
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the movie id parsed as an int, or 0 when the id is empty, and the
        // default type when the list is empty. The id must be a decimal integer string for
        // parseInt to succeed. onCreateViewHolder ignores the type and always inflates the same
        // layout.
        return movies.size()>0?(TextUtils.isEmpty(movies.get(position).getId())?0 : Integer.parseInt(movies.get(position).getId()) ): super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            bindItem((ItemViewHolder)holder,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on the first holder and reused afterwards.
        if(inflater == null){
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.m25welcomed_rest, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * A null list leaves the data and all stored strings unchanged; otherwise the strings are
     * stored for later clicks and the list is replaced. No change notification is sent here.
     */
    public  void setData(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> ls,String type,String listType,
                         String referrer,String fromPage,String extraTag){
        if(ls != null) {
            mediaType = type;
            this.listType = listType;
            this.extraTag = extraTag;
            this.fromPage = fromPage;
            this.referrer = referrer;
            movies.clear();
            movies.addAll(ls);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder{
        View container;
        RelativeLayout coverLayout;
        ImageView cover;
        TextView ratingView;
        LinearLayout leftLayout;
        ImageView downloadIcon;
        TextView downloadText;
        TextView titleView,scoreView;
        LinearLayout infoLayout;

        public ItemViewHolder(View view){
            super(view);

            container = view.findViewById(R.id.dcJE);
            coverLayout = view.findViewById(R.id.dgwN);
            cover = view.findViewById(R.id.dHlR);
            titleView = view.findViewById(R.id.timepicker);
            scoreView = view.findViewById(R.id.tt_playable_pb_view);
            ratingView = view.findViewById(R.id.tt_titlebar_close);
            leftLayout = view.findViewById(R.id.dbGh);
            infoLayout = view.findViewById(R.id.dbYs);

            downloadText = view.findViewById(R.id.tt_reward_ad_download);
            // The text starts as the saved-state string; binding overwrites it only for listType
            // "6", the only case where it is visible.
            downloadText.setText(LanguageManager.getInstance().getStringById(471));
            downloadIcon = view.findViewById(R.id.dJLV);

            // The cover width fits three columns after subtracting 64 px, and the height keeps a
            // 182:268 ratio. A 1080 px screen gives (1080 - 64) / 3 = 338 wide and 338 * 268 / 182
            // = 497 high.
            int width = (screenWidth - 64) / 3;

            ViewGroup.LayoutParams lp = coverLayout.getLayoutParams();
            lp.width = width;
            lp.height = width * 268 / 182;
            coverLayout.setLayoutParams(lp);

            // The left column matches the cover width and wraps its height.
            ViewGroup.LayoutParams lp2 = leftLayout.getLayoutParams();
            lp2.width = width;
            lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            leftLayout.setLayoutParams(lp2);

        }
    }
}
