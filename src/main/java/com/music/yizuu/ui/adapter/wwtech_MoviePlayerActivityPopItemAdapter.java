/*
 * Builds the inner horizontal cells of the popup rows. The adapter always reports twenty cells,
 * each inflated from one vertical layout and wrapped in an ItemHolder. The holder sizes the poster
 * and info area from the screen width captured when the adapter was created, and it does this once
 * in its constructor, so recycled cells keep those sizes. Binding goes through bindItemHolder, and
 * setItems keeps a private copy of episode beans that the cell count does not depend on.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBean;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MoviePlayerActivityPopItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Measured once in the constructor, so every holder this adapter creates uses that same width,
     * even if the screen width changes later.
     */
    private final int screenWidth;
    private List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> items = new ArrayList<>();
    private OnItemClickListener listener;


    public wwtech_MoviePlayerActivityPopItemAdapter(Context ctx) {
        this.context = ctx;
        screenWidth = ScreenUtil.getScreenWidth(context);

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * A null argument keeps the old contents, and a non-null one replaces them. The caller must
     * trigger the refresh.
     */
    public void setItems(List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from onCreateViewHolder as an ItemHolder, so the check only narrows
        // the type.
        if (holder instanceof ItemHolder) {
            bindItemHolder((ItemHolder) holder, position);
        }
    }


    private class ItemHolder extends RecyclerView.ViewHolder {
        View root;
        RelativeLayout posterContainer;
        ImageView poster;
        TextView badge;
        TextView title;
        LinearLayout infoLayout;

        LinearLayout badgeLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dcJE);
            posterContainer = itemView.findViewById(R.id.dgwN);
            poster = itemView.findViewById(R.id.dHlR);
            badge = itemView.findViewById(R.id.tt_playable_pb_view);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            infoLayout = itemView.findViewById(R.id.dbGh);

            badgeLayout = itemView.findViewById(R.id.dbYs);


            // three posters per row
            int width = (screenWidth - 160) / 3;

            ViewGroup.LayoutParams posterParams = posterContainer.getLayoutParams();
            posterParams.width = width;
            // Keeps a 182:268 width-to-height ratio. Multiplying before dividing avoids integer
            // truncation of 268/182 to 1; for width 306 it gives 82008 / 182 = 450.
            posterParams.height = 268 * width / 182;
            posterContainer.setLayoutParams(posterParams);

            ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
            // The info block gets the poster's width so the title lines up under it, and its
            // height follows its content.
            infoParams.width = width;
            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoParams);
        }
    }

    @Override
    public int getItemCount() {
        // Always twenty cells, independent of the stored items.
        return 20;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context if none was given, then creates the inflater once and reuses
        // it.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }


        View rootView = inflater.inflate(R.layout.max_native_ad_vertical_leader_view, parent, false);
        return new ItemHolder(rootView);
    }

    private void bindItemHolder(ItemHolder holder, int position) {
    }


    /**
     * Callback that receives an episode bean and an int type, stored by setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2 data, int type);
    }

}
