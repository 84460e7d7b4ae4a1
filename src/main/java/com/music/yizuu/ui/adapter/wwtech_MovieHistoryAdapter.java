/*
 * Shows a list of previously watched movies, each row with a rating, a title and a poster loaded
 * from the bean's poster URL. The owner fills the adapter through setData and refreshes it. Every
 * row is built from one layout. The holder sizes that layout once, from the screen width read in
 * the constructor. Tapping a row records a play event through DataPointReporter and then opens
 * that movie's detail screen through Navigator.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<wwbtech_MovieHistoryBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Read once in the constructor and reused by every holder, so item sizes do not follow later
     * changes to the screen width.
     */
    private final int screenWidth;

    public wwtech_MovieHistoryAdapter(Activity activity) {
        this.activity = activity;

        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryHolder) {
            bindItem((HistoryHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents of the backing list without notifying observers, so the caller must
     * call a notify method before the list redraws. The list must not be null: addAll would throw
     * after the old items were already cleared.
     */
    public void setData(List<wwbtech_MovieHistoryBean> list) {
        items.clear();
        items.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Created on the first holder request from the activity's context and reused for all later
        // rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.max_native_ad_vertical_leader_view, viewGroup, false);
        return new HistoryHolder(view);
    }

    private void bindItem(HistoryHolder holder, int position) {
        // The bean at this position is captured as final so the click listener below acts on the
        // movie shown when the row was bound.
        final wwbtech_MovieHistoryBean movie = items.get(position);

        holder.rateText.setText(movie.rate);
        holder.titleText.setText(movie.title);
        // The mipmap resource is shown as a placeholder until the poster at movie.postUrl finishes
        // loading.
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.coverImage, movie.postUrl, R.mipmap.z12collection_count);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported before navigation, so it is logged even if opening the
                // detail screen fails later.
                DataPointReporter.reportPlay(4, movie.movieId, movie.title, "", "", 1);
                Navigator.openMovieDetail(activity, movie.movieId, movie.title, 1, 1, "", "");
            }
        });
    }


    private class HistoryHolder extends RecyclerView.ViewHolder {
        View rootView;
        RelativeLayout coverLayout;
        ImageView coverImage;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;

        public HistoryHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dcJE);
            coverLayout = itemView.findViewById(R.id.dgwN);
            coverImage = itemView.findViewById(R.id.dHlR);
            rateText = itemView.findViewById(R.id.tt_playable_pb_view);
            titleText = itemView.findViewById(R.id.tt_titlebar_close);
            infoLayout = itemView.findViewById(R.id.dbGh);

            // three columns across the screen
            int width = (screenWidth - 144) / 3;

            // The cover keeps a 182:268 aspect ratio. For a 1080 px screen the width is (1080 -
            // 144) / 3 = 312 and the height is 312 * 268 / 182 = 459 after integer truncation.
            ViewGroup.LayoutParams params = coverLayout.getLayoutParams();
            params.width = width;
            params.height = width * 268 / 182;
            coverLayout.setLayoutParams(params);

            // The info block under the cover gets the same width as the cover, so the title and
            // rating line up with the poster, and its height follows its content.
            params = infoLayout.getLayoutParams();
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(params);
        }
    }
}
