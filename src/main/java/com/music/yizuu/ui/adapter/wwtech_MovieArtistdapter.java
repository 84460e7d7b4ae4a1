/*
 * Shows movie and series entries as poster cards with a rating badge, subtitle line and title, and
 * opens the matching detail page on tap. setData stores the list and tracking values when the list
 * is non-null. Each holder sizes its card and footer once from the screen width read in the
 * constructor. bindView picks the subtitle text and style from the item's flags and type, and
 * routes a click by m_type. The typeTag and sourceName constructor values, and the fields set by
 * setData, are all sent in the click event.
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
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieArtistdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> items = new ArrayList<>();
    private Activity activity;
    private final int screenWidth;
    private final String typeTag;
    private final  String sourceName;

    public wwtech_MovieArtistdapter(Activity activity, String typeTag,String sourceName) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
        this.typeTag = typeTag;
        this.sourceName = sourceName;
    }


    @Override
    public int getItemViewType(int position) {

        // Every row uses the default view type, so all rows share one holder layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    String sourceTag;
    String referrer;
    String channel;
    String extra;
    String extraTwo;

    /**
     * A null list is ignored and the old items and tracking values stay. The caller must notify
     * the RecyclerView after the change.
     */
    public void setData(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> list, String from, String referrer, String channel, String extraOne) {
        if (list != null) {
            this.sourceTag = from;
            this.referrer = referrer;
            this.channel = channel;
            this.extra = extraOne;
            items.clear();
            items.addAll(list);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ArtistViewHolder)
            bindView((ArtistViewHolder) holder, position);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created on first use and reused for each later holder.
        if (inflater == null)
            inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(R.layout.m25welcomed_rest, parent, false);

        return new ArtistViewHolder(view);

    }

    private void bindView(ArtistViewHolder holder, int position) {
        wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item = items.get(position);
        // The rating text is always made visible; whether it shows at all is controlled by rateBox
        // below.
        holder.rating.setVisibility(View.VISIBLE);
        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty rate hides the whole badge. A single-character rate such as "8" is written back
        // to the item as "8.0", so the stored bean itself changes and a later bind finds it
        // already two or more characters long.
        if (TextUtils.isEmpty(item.getRate()))
            holder.rateBox.setVisibility(View.GONE);
        else {
            holder.rateBox.setVisibility(View.VISIBLE);
            if (item.getRate().length() == 1)
                item.setRate(item.getRate() + ".0");
        }
        // Without a new flag, the subtitle shows only the episode text in the regular typeface.
        // With a flag, a localized string is put in front, for example "<string 444> · " + ss_eps,
        // in bold and a different color.
        if (TextUtils.isEmpty(item.getNew_flag())) {
            holder.subtitle.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.subtitle.setText(item.getSs_eps());
            holder.subtitle.setTypeface(Typeface.DEFAULT);

        } else {
            holder.subtitle.setTextColor(activity.getResources().getColor(R.color.aey));
            holder.subtitle.setText(LanguageManager.getInstance().getStringById(444) + " · " + item.getSs_eps());
            holder.subtitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // For any type other than "tt_mflx", the subtitle text is replaced by the publish date,
        // but the color and typeface chosen above are kept.
        if (!TextUtils.equals(item.getM_type(), "tt_mflx")) {
            holder.subtitle.setText(item.getPub_date());
        }
        holder.rating.setText(item.getRate());
        holder.title.setText(item.getTitle());
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.cover, item.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "myfx" and "m_123" open the movie page and report 1 as the content kind;
                // "tt_mflx" opens the series page and reports 2. A tap on any other type does
                // nothing, and this handler has no fast-click guard.
                if (TextUtils.equals(item.getM_type(), "myfx") || TextUtils.equals(item.getM_type(), "m_123")) {
                    DataPointReporter.sendMovieClick(1,item.getId(),item.getTitle(),typeTag,sourceName,1,sourceTag,referrer,channel,extra);
                    Navigator.openMovie(activity, "" + item.getId(), item.getTitle(), 1, 14, "", "");
                } else if (TextUtils.equals(item.getM_type(), "tt_mflx")) {
                    DataPointReporter.sendMovieClick(1,item.getId(),item.getTitle(),typeTag,sourceName,2,sourceTag,referrer,channel,extra);
                    Navigator.openSeries(activity, "" + item.getId(),"", "", 14, 2,item.getTitle(), 3, "", "");
                }
            }
        });
    }

    private class ArtistViewHolder extends RecyclerView.ViewHolder {
        View root;
        RelativeLayout container;
        ImageView cover;
        TextView rating;
        TextView title;
        TextView subtitle;
        LinearLayout footer;
        LinearLayout rateBox;
        TextView label;

        public ArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dcJE);
            container = itemView.findViewById(R.id.dgwN);
            cover = itemView.findViewById(R.id.dHlR);
            subtitle = itemView.findViewById(R.id.timepicker);
            rating = itemView.findViewById(R.id.tt_playable_pb_view);
            title = itemView.findViewById(R.id.tt_titlebar_close);

            footer = itemView.findViewById(R.id.dbGh);
            rateBox = itemView.findViewById(R.id.dbYs);
            label = itemView.findViewById(R.id.tt_reward_ad_download);
            // The label text is set once per holder from localized string 471, not per bound item.
            label.setText(LanguageManager.getInstance().getStringById(471));
            // Same three-column sizing as the artist list: on a 1080 px screen, w = 338 and h =
            // 497.
            int w = (screenWidth - 64) / 3;
            int h = w * 268 / 182;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = w;
            params.height = h;
            container.setLayoutParams(params);

            // Matching the footer width to the card keeps the rating and subtitle row within the
            // poster's column.
            params = footer.getLayoutParams();
            params.width = w;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footer.setLayoutParams(params);

        }
    }


}
