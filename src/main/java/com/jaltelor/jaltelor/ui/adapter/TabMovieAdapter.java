/*
 * Shows a grid of movie cards built from SearchResponse2.SearchMovieDetailBean2 items: each card
 * gets a cover, rating, title and status line, and is sized to a third of the screen width when
 * its holder is made. A tap, unless ClickGuard drops it, first goes to the optional
 * OnItemClickListener. It is then reported through DataPointReporter and opens the movie through
 * MovieNavigator, by the external route when m_type_2 is "tt_mflx" and the normal one otherwise.
 * sourceTag from the constructor goes into every report. setItems copies the list without
 * notifying, so callers refresh the adapter themselves.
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

public class TabMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResponse2.SearchMovieDetailBean2> items = new ArrayList<SearchResponse2.SearchMovieDetailBean2>();
    private Activity activity;

    private LayoutInflater inflater;
    private String sourceTag;

    /**
     * Read once in the constructor and used to size every card in ItemViewHolder.
     */
    private final int screenWidth;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(SearchResponse2.SearchMovieDetailBean2 item);
    }

    public TabMovieAdapter(Activity activity, String sourceTag) {

        this.sourceTag = sourceTag;
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {

            bindItem((ItemViewHolder) holder, position);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {

            inflater = LayoutInflater.from(activity);
        }

        // Every row uses this one layout; viewType is ignored because getItemViewType always gives
        // the default type.
        View view = inflater.inflate(R.layout.j0succeed_percent, parent, false);
        return  new ItemViewHolder(view);
    }

    public void setItems(List<SearchResponse2.SearchMovieDetailBean2> list){

        // A null list is ignored and the previous items remain.
        if (list != null) {

            items.clear();
            items.addAll(list);
        }
    }

    private void bindItem(ItemViewHolder viewHolder, int i) {

        final SearchResponse2.SearchMovieDetailBean2 item = items.get(i);

        viewHolder.rateText.setText(item.rate);
        viewHolder.titleText.setText(item.title);

        ImageLoader.loadCover(ResourceUtil.getAppContext(), viewHolder.coverImage, item.cover, R.mipmap.c21border_position);

        // With no new_flag the status line shows ss_eps alone in the plain colour and normal
        // weight. With new_flag set it shows localized string 444 joined to ss_eps by " · ", in
        // the other colour and bold.
        if (TextUtils.isEmpty(item.new_flag)) {

            viewHolder.statusText.setTextColor(activity.getResources().getColor(R.color.adh));
            viewHolder.statusText.setText(item.ss_eps);
            viewHolder.statusText.setTypeface(Typeface.DEFAULT);

        } else {

            viewHolder.statusText.setTextColor(activity.getResources().getColor(R.color.aGM));
            viewHolder.statusText.setText(LocaleStrings.getInstance().getString(444) + " · " + item.ss_eps);
            viewHolder.statusText.setTypeface(Typeface.DEFAULT_BOLD);

        }

        // For data_type 1 the text is replaced by pub_date, keeps the colour and weight chosen
        // above, and is always shown. Otherwise it is hidden when ss_eps is empty, so with
        // new_flag set and ss_eps "" the prefixed text is built but not visible. Both branches set
        // visibility because a recycled holder keeps the visibility of its last item.
        if (item.data_type == 1) {

            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.statusText.setText(item.pub_date);

        } else {

            if (TextUtils.isEmpty(item.ss_eps)) {

                viewHolder.statusText.setVisibility(View.GONE);

            } else {

                viewHolder.statusText.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is set on each bind and captures this position's item, so a recycled card
        // never opens its previous movie.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When this reports true the tap is dropped before the listener, report or
                // navigation runs.
                if (ClickGuard.isFastClick()) {

                    return;
                }

                if (TabMovieAdapter.this.itemClickListener != null) {

                    // The listener is notified first; the navigation below happens whether or not
                    // one is set.
                    itemClickListener.onItemClick(item);
                }

                // The fifth report argument, "2" here and "1" below, follows this same split.
                if (TextUtils.equals(item.m_type_2, "tt_mflx")) {

                    DataPointReporter.reportCategoryClick(sourceTag, "6", item.id, item.title, "2", "", "", "");

                    MovieNavigator.openExternalMovie(
                            activity,
                            item.id,
                            "",
                            "",
                            1,
                            2,
                            item.title,
                            3,
                            "",
                            ""
                    );

                } else {

                    DataPointReporter.reportCategoryClick(sourceTag, "6", item.id, item.title, "1", "", "", "");

                    MovieNavigator.openMovie(
                            activity,
                            item.id,
                            item.title,
                            1,
                            1,
                            "",
                            ""
                    );
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to RecyclerView.Adapter, which returns 0 for every position.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder  {

        View root;
        RelativeLayout coverLayout;
        ImageView coverImage;

        TextView rateText;
        TextView statusText;
        TextView titleText;

        LinearLayout infoLayout;
        LinearLayout tagLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.dbsO);

            coverLayout = (RelativeLayout) itemView.findViewById(R.id.dBiD);
            coverImage = (ImageView) itemView.findViewById(R.id.dKlz);

            rateText = (TextView) itemView.findViewById(R.id.dhkA);
            statusText = (TextView) itemView.findViewById(R.id.dHDV);
            titleText = (TextView) itemView.findViewById(R.id.dihK);

            infoLayout = (LinearLayout) itemView.findViewById(R.id.dhcD);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.dCYZ);

            // Cards are a third of the screen width less 32 on each side, in screenWidth's units,
            // with a 182:268 cover. For a 1080 screen, (1080 - 64) / 3 = 338 wide and 338 * 268 /
            // 182 = 497 tall, both by integer division.
            int padding = 32;
            int width = ((screenWidth - padding * 2) / 3);

            ViewGroup.LayoutParams coverLayoutParams = coverLayout.getLayoutParams();
            coverLayoutParams.width = width;
            coverLayoutParams.height = width * 268 / 182;
            coverLayout.setLayoutParams(coverLayoutParams);

            // The text block under the cover gets the same width, so titles wrap to the card.
            ViewGroup.LayoutParams infoLayoutLayoutParams = infoLayout.getLayoutParams();
            infoLayoutLayoutParams.width = width;
            infoLayoutLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoLayoutLayoutParams);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notification, since the tap handler checks
     * for it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {

        this.itemClickListener = listener;
    }
}
