/*
 * Builds the outer rows of a popup list. It always reports two rows, each inflated from the same
 * titled landscape layout and wrapped in a ListHolder that nests a horizontal
 * wwtech_MoviePlayerActivityPopItemAdapter. Each holder creates its inner adapter once in its
 * constructor, so a recycled row keeps the same inner adapter. setItems keeps a private copy of
 * the episode beans, but the row count does not depend on it, and binding sends each ListHolder to
 * bindListHolder.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBean;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MoviePlayerActivityPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    private final int screenWidth;
    /**
     * The adapter's own list, separate from the caller's list, so later changes the caller makes
     * to the list it passed in do not reach the rows; it is changed only through setItems.
     */
    private List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> items = new ArrayList<>();
    private OnItemClickListener listener;


    public wwtech_MoviePlayerActivityPopAdapter(Context ctx) {
        this.context = ctx;
        screenWidth = ScreenUtil.getScreenWidth(context);

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * A null argument leaves the previous contents untouched, and a non-null one replaces them
     * entirely. Nothing is notified here, so the caller must refresh the adapter afterwards.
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

        // onCreateViewHolder only ever builds ListHolder, so this check just narrows the type
        // before binding.
        if (holder instanceof ListHolder) {
            bindListHolder((ListHolder) holder, position);
        }

    }

    private class ListHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView moreButton;
        RecyclerView list;
        TextView title;

        wwtech_MoviePlayerActivityPopItemAdapter itemAdapter;

        public ListHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            container = itemView.findViewById(R.id.daJn);
            moreButton = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            moreButton.setVisibility(View.VISIBLE);
            list = itemView.findViewById(R.id.dgXX);

            // Horizontal orientation makes the inner cells scroll sideways within one outer row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            list.setLayoutManager(layoutManager);

            itemAdapter = new wwtech_MoviePlayerActivityPopItemAdapter(context);
            list.setAdapter(itemAdapter);

            // The label is looked up by numeric id when the holder is created, so a recycled row
            // keeps the text from the language active at that time.
            moreButton.setText(LanguageManager.getInstance().getStringById(443));
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows whatever setItems received.
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one. The
        // inflater is created on the first call and reused for later rows.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }


        View rootView = inflater.inflate(R.layout.media2_widget_music_with_title_landscape, parent, false);
        return new ListHolder(rootView);
    }


    private void bindListHolder(ListHolder holder, int position) {
    }


    /**
     * Callback that receives an episode bean and an int type. setOnItemClickListener stores it.
     */
    public interface OnItemClickListener {
        void onItemClick(wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2 data, int type);
    }

}
