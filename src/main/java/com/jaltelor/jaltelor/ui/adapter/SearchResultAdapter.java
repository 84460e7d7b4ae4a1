/*
 * Shows search results as fixed-size poster cards and turns taps into analytics reports plus
 * navigation. setItems copies the caller's list, and bindItem fills the title, rating and cover
 * plus a subtitle chosen from new_flag, data_type and the episode text. The click handler reports
 * the tap and opens either a movie detail screen or the player, depending on data_type. The public
 * static stat fields are shared by every instance and read at click time, so they must be set
 * before a tap for the reports to include them.
 */
package com.jaltelor.jaltelor.ui.adapter;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.SearchResponse2;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResponse2.SearchMovieDetailBean2> items = new ArrayList<>();
    private LayoutInflater inflater;
    private String listTag;
    private Activity activity;
    private String pageName;
    private OnSearchItemClickListener itemClickListener;
    /**
     * Static, so a value set for one search screen stays visible to all other instances until it
     * is overwritten; a non-empty statSource also turns on the category filter report.
     */
    public static String statSource;
    public static String statChannel;
    public static String statSection;
    public static String statPage;
    /**
     * Captured once in the constructor and used to size each holder's cover.
     */
    private final int screenWidth;

    public SearchResultAdapter(Activity activity, String pageName) {
        this.activity = activity;
        this.pageName = pageName;
        screenWidth = ScreenUtil.getScreenWidth(this.activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * A null list keeps the current items; no change notification is sent, so the caller must
     * refresh the view.
     */
    public void setItems(List<SearchResponse2.SearchMovieDetailBean2> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }

    public void setOnItemClickListener(OnSearchItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        if (h instanceof SearchViewHolder) {
            bindItem((SearchViewHolder) h, position);
        }
    }

    private void bindItem(SearchViewHolder h, int p) {
        final SearchResponse2.SearchMovieDetailBean2 item = items.get(p);
        h.rateText.setText(item.rate);
        h.titleText.setText(item.title);
        ImageLoader.loadImage(ResourceUtil.getContext(), h.cover, item.cover, R.drawable.v12trace_width);
        // Without new_flag the subtitle is the plain episode text in regular type; with it, string
        // 444 from LocaleStrings is prefixed with a dot separator and the text is bold in another
        // color.
        if (TextUtils.isEmpty(item.new_flag)) {
            h.subtitleText.setTextColor(activity.getResources().getColor(R.color.adh));
            h.subtitleText.setText(item.ss_eps);
            h.subtitleText.setTypeface(Typeface.DEFAULT);
        } else {
            h.subtitleText.setTextColor(activity.getResources().getColor(R.color.aGM));
            h.subtitleText.setText(LocaleStrings.getInstance().getString(444) + " · " + (item.ss_eps));
            h.subtitleText.setTypeface(Typeface.DEFAULT_BOLD);
        }
// data_type 1 replaces the subtitle text with the publish date but keeps the color and typeface
// set above. Other types hide the subtitle when the episode text is empty, so a flagged item with
// no episodes is hidden too.
if (item.data_type == 1) {
            h.subtitleText.setVisibility(View.VISIBLE);
            h.subtitleText.setText(item.pub_date);
        } else {
            if (TextUtils.isEmpty(item.ss_eps)) {
                h.subtitleText.setVisibility(View.GONE);
            } else {
                h.subtitleText.setVisibility(View.VISIBLE);
            }
        }
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are ignored before the listener, reports and navigation.
                if (ClickGuard.isFastClick()) return;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
                // data_type 1 goes to the detail screen and any other value opens the player; the
                // category report value "1" or "2" follows the same split.
                if (item.data_type == 1) {

                    if(!TextUtils.isEmpty(statSource)){
                        DataPointReporter.reportCategoryFilterClick(pageName, "6", item.id, item.title, "1", "", "", "", statSource, statChannel, statSection,statPage);
                    }

                    DataPointReporter.reportMovieFilter2(1, item.id, item.title, "", "", "1",statSource, statChannel, statSection,statPage);
                    MovieNavigator.openMovieDetail(activity, item.id, item.title, 1, 1, "", "");
                } else {

                    if(!TextUtils.isEmpty(statSource)){
                        DataPointReporter.reportCategoryFilterClick(pageName, "6", item.id, item.title, "2", "", "", "", statSource, statChannel, statSection,statPage);
                    }

                    DataPointReporter.reportMovieSourceKid(item.id, item.title, 7,10,2);
                    DataPointReporter.reportMovieFilter2(1, item.id, item.title, "", "", "2",statSource, statChannel, statSection,statPage);
                    // Only "tt_mflx" picks the first pair of codes passed to the player; every
                    // other m_type_2 value uses the second pair.
                    if (item.m_type_2.equals("tt_mflx")) {
                        MovieNavigator.openPlayer(activity, item.id, "", "", 1, 2, item.title, 3, "", "");
                    } else {
                        MovieNavigator.openPlayer(activity, item.id, "", "", 1, 1, item.title, 2, "", "");
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
// Every result uses one layout; the view type is not consulted.
View view = inflater.inflate(R.layout.j0succeed_percent, viewGroup, false);
return new SearchViewHolder(view);
    }


    public void setListTag(String listTag) {
        this.listTag = listTag;
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        RelativeLayout coverContainer;
        ImageView cover;
        TextView rateText;
        TextView subtitleText;
        TextView titleText;
        LinearLayout infoContainer;
        LinearLayout tagContainer;

        public SearchViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.dbsO);
            coverContainer = (RelativeLayout) itemView.findViewById(R.id.dBiD);
            cover = (ImageView) itemView.findViewById(R.id.dKlz);
            rateText = (TextView) itemView.findViewById(R.id.dhkA);
            subtitleText = (TextView) itemView.findViewById(R.id.dHDV);
            titleText = (TextView) itemView.findViewById(R.id.dihK);
            infoContainer = (LinearLayout) itemView.findViewById(R.id.dhcD);
            tagContainer = (LinearLayout) itemView.findViewById(R.id.dCYZ);

            // The width is a third of the screen less 64 px and the height keeps a 182:268 ratio:
            // at 1080 px that is 1016/3 = 338 wide and 338*268/182 = 497 tall. The info box
            // matches the width and wraps its height.
            int w = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams lp = coverContainer.getLayoutParams();
            lp.width = w;
            lp.height = w * 268 / 182;
            coverContainer.setLayoutParams(lp);

            ViewGroup.LayoutParams lp2 = infoContainer.getLayoutParams();
            lp2.width = w;
            lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoContainer.setLayoutParams(lp2);
        }
    }

    /**
     * Receives the tapped bean before any report or navigation runs.
     */
    public interface OnSearchItemClickListener {
        void onItemClick(SearchResponse2.SearchMovieDetailBean2 movie);
    }
}
