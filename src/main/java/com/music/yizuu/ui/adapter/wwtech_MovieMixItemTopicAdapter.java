/*
 * Shows full-width playlist cards. Each card shows the name of a DataBeanX group together with the
 * cover, description, item total and browse count of the first entry in its data list. Tapping a
 * card reports two analytics events. It then opens the list activity for the group's playlist key,
 * with the group's info and data types and the source name given to the constructor.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieMixItemTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<wwbtech_FeatureMovieBean.DataBeanX> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Read once in the constructor. It fixes each card's width and, through it, the card's height.
     */
    private final int screenWidth;
    private String sourceName;

    public wwtech_MovieMixItemTopicAdapter(Activity activity, String sourceName) {
        this.activity = activity;
        this.sourceName = sourceName;

        screenWidth = ScreenUtil.getScreenWidth(activity);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicHolder) {
            bindItem((TopicHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Any previous items are cleared first, so a null or empty list leaves the adapter empty. No
     * observer is notified.
     */
    public void setData(List<wwbtech_FeatureMovieBean.DataBeanX> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.m16chunk_conspired, viewGroup, false);
        return new TopicHolder(view);
    }

    private void bindItem(TopicHolder holder, int position) {
        final wwbtech_FeatureMovieBean.DataBeanX item2 = items.get(position);
        // Only the first element of the group's data list is shown. A group with an empty data
        // list throws IndexOutOfBoundsException here.
        wwbtech_FeatureMovieBean.DataBeanX.DataBean item = items.get(position).getData().get(0);
        // Loads the cover through the activity, with the drawable as a placeholder until the image
        // arrives.
        ImageLoader.loadImageWithActivity(activity, holder.coverImage, item.getCover(), R.drawable.applovin_ic_mediation_vungle);
        holder.nameText.setText(item2.getName());
        holder.descText.setText(item.getDesc());
        // Joins the total count and the localized string with id 124 using a single space.
        holder.totalText.setText(item.getTotal() + " " + LanguageManager.getInstance().getStringById(124));
        // The localized string with id 338 is the template and the browse count is its argument,
        // so the output depends on the placeholders in that template.
        holder.browseText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(338), item.getBrowser()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) {
                    return;
                }

                // Both reports use the group fields of item2, not the first data entry, and they
                // run before the launch.
                DataPointReporter.reportFeatureClick(sourceName, "6", "", "", "1", item2.getSecname(), item2.getPlaylist_key(), item2.getName());
                DataPointReporter.reportPlayDetail(17, item2.getPlaylist_key(), "", "", "", 5, item2.getSecname(), item2.getName(), "", "");

                // The "2" passed here differs from the "1" the small-topic adapter passes to the
                // same launcher.
                wwtech_MovieTVListActivity.launch(activity, item2.getPlaylist_key(), item2.getName(), item2.getInfo_type(), item2.getData_type(), "2", sourceName);
            }
        });
    }


    private class TopicHolder extends RecyclerView.ViewHolder {
        RelativeLayout cardLayout;
        ImageView coverImage;
        TextView nameText;
        TextView descText;
        TextView browseText;
        TextView totalText;

        public TopicHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.dFkY);

            coverImage = itemView.findViewById(R.id.dJXM);
            nameText = itemView.findViewById(R.id.snackbar_action);
            descText = itemView.findViewById(R.id.smallLabel);
            browseText = itemView.findViewById(R.id.snackbar_text);
            totalText = itemView.findViewById(com.jaltelor.jaltelor.R.id.small);

            // The card fills the screen width at a 2:1 ratio, so a 1080 px screen gives a 1080 ×
            // 540 card.
            ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
            params.width = screenWidth;
            params.height = screenWidth / 2;
            cardLayout.setLayoutParams(params);

        }
    }


}
