package com.music.yizuu.ui.x;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_MainMovieReviewBean;
import com.music.yizuu.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the review-mode TV shows: cover and title. Tapping one opens the review player with the
 * item's page and the list's regex (the answer's "cursor"), which picks the stream out of it.
 */
public class wwtech_ExamineMainMovieAdapter extends RecyclerView.Adapter<wwtech_ExamineMainMovieAdapter.ItemHolder> {

    private final Context context;
    private final List<wwbtech_MainMovieReviewBean.ReviewItem> items = new ArrayList<>();
    private String cursor;

    public wwtech_ExamineMainMovieAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items, so the caller may keep changing its list. Does not notify; the caller
     * must.
     */
    public void setData(List<wwbtech_MainMovieReviewBean.ReviewItem> items, String cursor) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.cursor = cursor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_examine_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final wwbtech_MainMovieReviewBean.ReviewItem item = items.get(position);
        holder.title.setText(item.title);
        ImageLoader.loadImage(context, holder.cover, item.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wwtech_ExamineMainMoviePlayerActivity.launch(context, item.htmlurl, item.title, item.genres, item.release, item.description, cursor);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        ItemHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.examine_movie_cover);
            title = itemView.findViewById(R.id.examine_movie_title);
        }
    }
}
